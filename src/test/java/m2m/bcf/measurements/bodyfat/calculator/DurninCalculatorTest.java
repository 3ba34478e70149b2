/*
 * Checks the Durnin calculator directly, without the fragment. Each gender is run with all four
 * folds at 20 and age 21, and the result must match the expected body fat within 0.01.
 */
package m2m.bcf.measurements.bodyfat.calculator;

import m2m.bcf.model.bodyfat.calculators.DurninCalculator.DurninCalculator;
import m2m.bcf.model.types.Gender;

import org.junit.Assert;
import org.junit.Test;

public class DurninCalculatorTest {
    @Test
    public void CanCalculateForMale() {
        final Gender gender = Gender.Male;
        final double expectedFat = 24.67;

        testCalculation(gender, expectedFat);
    }

    @Test
    public void canCalculateForFemale() {
        final Gender gender = Gender.Female;
        final double expectedFat = 33.66;

        testCalculation(gender, expectedFat);
    }

    /**
     * Only gender changes between the two tests, so the gap between 24.67 and 33.66 comes from the
     * gender input alone.
     */
    private void testCalculation(Gender gender, double expectedFat) {
        final DurninCalculator calculator = new DurninCalculator();

        calculator.setBicep(20);
        calculator.setTricep(20);
        calculator.setSubscapular(20);
        calculator.setSuprailiac(20);
        calculator.setGender(gender);
        calculator.setAge(21);

        final double result = calculator.calculate();

        Assert.assertEquals(expectedFat, result, 0.01);
    }
}
