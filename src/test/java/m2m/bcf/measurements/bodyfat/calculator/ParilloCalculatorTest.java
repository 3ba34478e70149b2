/*
 * Runs the Parillo calculator with all nine folds at 20 and a weight of 80, setting no age or
 * gender, and expects 27.58 within 0.1.
 */
package m2m.bcf.measurements.bodyfat.calculator;

import junit.framework.Assert;

import m2m.bcf.model.bodyfat.calculators.Parillo.IParilloCalculator;
import m2m.bcf.model.bodyfat.calculators.Parillo.ParilloCalculator;

import org.junit.Test;

public class ParilloCalculatorTest {

    @Test
    public void canCreateParilloCalculator() {
        IParilloCalculator calculator = new ParilloCalculator();
        calculator.setChest(20);
        calculator.setAbdominal(20);
        calculator.setThigh(20);
        calculator.setBicep(20);
        calculator.setTricep(20);
        calculator.setSubscapular(20);
        calculator.setSuprailiac(20);
        calculator.setLowerBack(20);
        calculator.setCalf(20);
        calculator.setWeight(80);
        // Any result from 27.48 to 27.68 passes.
        Assert.assertEquals(calculator.calculate(), 27.58, 0.1);

    }
}
