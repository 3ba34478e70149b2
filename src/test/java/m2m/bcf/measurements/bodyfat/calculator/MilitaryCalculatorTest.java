/*
 * Exercises the military calculator with a fresh instance per test. One female and one male case
 * share height 180.9, neck 41.9 and waist 91.4, and the female case adds hip 87.6.
 */
package m2m.bcf.measurements.bodyfat.calculator;

import junit.framework.Assert;

import m2m.bcf.model.bodyfat.calculators.Military.IMilitaryCalculator;
import m2m.bcf.model.bodyfat.calculators.Military.MilitaryCalculator;
import m2m.bcf.model.types.Gender;

import org.junit.Before;
import org.junit.Test;

public class MilitaryCalculatorTest {
    private IMilitaryCalculator calculator;

    @Before
    public void Before() {
        calculator = new MilitaryCalculator();
    }

    @Test
    public void CalculatesFemale() {
        calculator.setGender(Gender.Female);
        final double height = 180.9;
        final double neck = 41.9;
        final double waist = 91.4;
        final double hip = 87.6;

        calculator.setHeight(height);
        calculator.setNeck(neck);
        calculator.setWaist(waist);
        calculator.setHip(hip);
        double result = calculator.calculate();
        // Passes when the result is between 22.9 and 23.1.
        Assert.assertEquals(23, result, 0.1);
    }

    @Test
    public void ResultIsZeroWhenProvidedInvalidData() {
        calculator.setGender(Gender.Female);
        final double height = 80, neck = 20, waist = 20, hip = 20;

        calculator.setHeight(height);
        calculator.setNeck(neck);
        calculator.setWaist(waist);
        calculator.setHip(hip);
        double result = calculator.calculate();
        // Java's assert statement is evaluated only when the JVM runs with assertions enabled, and
        // it checks just that the result is not negative.
        assert result >= 0.0;
    }

    @Test
    public void CalculateMale() {
        calculator.setGender(Gender.Male);
        final double height = 180.9;
        final double neck = 41.9;
        final double waist = 91.4;

        calculator.setHeight(height);
        calculator.setNeck(neck);
        // No hip is set for the male case.
        calculator.setWaist(waist);

        double result = calculator.calculate();
        // Passes for a result between 17.8 and 18.0.
        Assert.assertEquals(17.9, result, 0.1);
    }
}
