/*
 * Checks the three-site calculator with suprailiac, thigh and triceps folds at 20 and age 21,
 * expecting 16.92 for male and 25.41 for female within 0.1.
 */
package m2m.bcf.measurements.bodyfat.calculator;

import junit.framework.Assert;

import m2m.bcf.model.bodyfat.calculators.ThreeSite.ThreeSiteCalculator;
import m2m.bcf.model.types.Gender;

import org.junit.Test;

public class ThreeSiteCalculatorTests {
    @Test
    public void TestMan(){
        TestForGender(Gender.Male, 16.92);
    }

    @Test
    public void TestFemale() {
        TestForGender(Gender.Female, 25.41);
    }

    public void TestForGender(Gender gender, double expectedFat){
        ThreeSiteCalculator calculator = new ThreeSiteCalculator();

        calculator.setGender(gender);
        calculator.setAge(21);
        calculator.setFoldSuprailiac(20);
        calculator.setFoldThigh(20);
        calculator.setFoldTriceps(20);


        double result = calculator.calculate();

        Assert.assertEquals(expectedFat, result, 0.1);
    }
}
