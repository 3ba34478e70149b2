/*
 * Checks that LeeMuscleMassCalculator gives a result strictly between 0 and 60 for height 180 with
 * thigh and calf girths and skinfolds of 20; the test is marked @Ignore, so JUnit skips it.
 */
package m2m.bcf.measurements.complex;

import junit.framework.Assert;

import m2m.bcf.model.muscle.LeeMuscleMassCalculator;

import org.junit.Ignore;
import org.junit.Test;

public class MuscleMassCalculatorTests {

    @Test
    @Ignore
    public void CanCalculateMuscleMass() {
        LeeMuscleMassCalculator calc = new LeeMuscleMassCalculator();
        calc.setHeight(180);
        calc.setThighGirth(20);
        calc.setCalfGirth(20);
        calc.setThighSkinfold(20);
        calc.setCalfSkinfold(20);
        double result = calc.calculate();
        Assert.assertTrue(result > 0);
        Assert.assertTrue(result < 60);
    }
}
