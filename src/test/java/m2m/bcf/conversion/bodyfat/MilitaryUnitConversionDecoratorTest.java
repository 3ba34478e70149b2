/*
 * Checks the Military decorator set up with Imperial units against a mocked calculator. Each
 * length input (waist, hip, height and neck) must reach the wrapped calculator in centimetres, so
 * 1.0 inch arrives as 2.54. Gender must be forwarded unchanged. The result of calculate must be
 * returned exactly as the wrapped calculator produced it, with no conversion back.
 */
package m2m.bcf.conversion.bodyfat;

import m2m.bcf.model.bodyfat.calculators.Military.IMilitaryCalculator;
import m2m.bcf.model.bodyfat.calculators.Military.MilitaryUnitConversionDecorator;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

public class MilitaryUnitConversionDecoratorTest {
    private IMilitaryCalculator calculator;
    /**
     * Declared as the concrete decorator type rather than the interface, unlike most sibling
     * tests; the calls made here do not depend on that choice.
     */
    private MilitaryUnitConversionDecorator decorator;

    @Before
    public void Init(){
        calculator = mock(IMilitaryCalculator.class);
        decorator = new MilitaryUnitConversionDecorator(calculator, MeasurementUnit.Imperial);
    }

    @Test
    public void translatesInchesToMetricUnits(){
        decorator.setWaist(1.0);
        decorator.setHip(1.0);
        decorator.setHeight(1.0);
        decorator.setNeck(1.0);

        verify(calculator).setWaist(2.54);
        verify(calculator).setHip(2.54);
        verify(calculator).setHeight(2.54);
        verify(calculator).setNeck(2.54);
    }

    @Test
    public void SetsGender(){
        decorator.setGender(Gender.Female);

        verify(calculator).setGender(Gender.Female);

    }

    @Test
    public void ReturnsResult(){
        double expectedResult = 10d;
        // The stub returns 10, so any scaling of the result by the decorator would make the
        // assertion below fail.
        when(calculator.calculate()).thenReturn(expectedResult);

        double result = decorator.calculate();

        Assert.assertEquals(expectedResult, result, 0.001d);

    }
}
