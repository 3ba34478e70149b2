/*
 * Checks the seven-site calculator for both genders, with each of the seven folds at 20 and age
 * 21.
 */
package m2m.bcf.measurements.bodyfat.calculator;

import junit.framework.Assert;

import m2m.bcf.model.bodyfat.calculators.SevenSite.SevenSiteCalculator;
import m2m.bcf.model.types.Gender;

import org.junit.Test;

public class SevenSiteCalculatorTests {
    @Test
    public void testForWoman() {
        final Gender gender = Gender.Female;
        final double expectedBodyFat = 26.18;

        testForGender(gender, expectedBodyFat);
    }

    @Test
    public void testForMan() {
        final Gender gender = Gender.Male;
        final double expectedBodyFat = 18.83;

        testForGender(gender, expectedBodyFat);
    }

    /**
     * A new calculator per call keeps the female and male runs independent; results must match
     * 26.18 and 18.83 within 0.01.
     */
    private void testForGender(Gender gender, double expectedBodyFat) {
        SevenSiteCalculator calculator = new SevenSiteCalculator();
        calculator.setGender(gender);
        calculator.setAge(21);
        calculator.setFoldChest(20);
        calculator.setFoldAbdominal(20);
        calculator.setFoldThigh(20);
        calculator.setFoldTriceps(20);
        calculator.setFoldSubscapular(20);
        calculator.setFoldSuprailiac(20);
        calculator.setFoldAxilla(20);

        double result = calculator.calculate();
        // The 0.01 tolerance is tighter than the 0.1 used by the military and three-site tests.
        Assert.assertEquals(expectedBodyFat, result, 0.01);
    }
}
