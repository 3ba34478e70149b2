/*
 * Checks that the body-fat calculator factory maps each calculation method to the matching
 * calculator type. The factory is built with a mocked login service whose logged-in user is a
 * fresh default User, so creation needs no stored data.
 */
package m2m.bcf;

import junit.framework.Assert;

import m2m.bcf.model.ILoginService;
import m2m.bcf.model.bodyfat.BodyFatCalculationMethod;
import m2m.bcf.model.bodyfat.calculators.BodyFatCalculatorFactory;
import m2m.bcf.model.bodyfat.calculators.DurninCalculator.IDurninCalculator;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculatorFactory;
import m2m.bcf.model.bodyfat.calculators.Military.IMilitaryCalculator;
import m2m.bcf.model.entities.User;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

public class BodyFatCalculatorFactoryTest {
    private IBodyFatCalculatorFactory factory;

    @Before
    public void before() {
        // Any calculator that reads the current user gets the blank User stubbed below.
        ILoginService userProvider = Mockito.mock(ILoginService.class);
        User user = new User();
        Mockito.when(userProvider.getLoggedInUser()).thenReturn(user);

        factory = new BodyFatCalculatorFactory(userProvider);
    }

    @Test
    public void createsMilitaryCalculator() {
        // Only the interface type is asserted, not any computed value.
        IBodyFatCalculator calculator = factory.createCalculator(BodyFatCalculationMethod.Military);
        Assert.assertTrue(calculator instanceof IMilitaryCalculator);
    }

    @Test
    public void createDurninCalculator() {
        IBodyFatCalculator calculator = factory.createCalculator(BodyFatCalculationMethod.Durnin);
        Assert.assertTrue(calculator instanceof IDurninCalculator);
    }
}
