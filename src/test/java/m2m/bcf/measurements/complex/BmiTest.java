/*
 * Checks BmiCalculator against two known weight and height pairs, with a tolerance of 0.1.
 */
package m2m.bcf.measurements.complex;

import junit.framework.Assert;

import m2m.bcf.model.bmi.calculator.BmiCalculator;

import org.junit.Test;

public class BmiTest {

	@Test
	public void testBmi() {
		BmiCalculator calculator = new BmiCalculator();
		
		// Height is given in centimetres: 71 divided by 1.71 squared is about 24.28, within 0.1 of
		// 24.3.
		double bmi = calculator.calculate(71.0, 171.0);
		Assert.assertEquals(24.3, bmi, 0.1);
		
		bmi = calculator.calculate(45.0, 163.0);
		Assert.assertEquals(16.9, bmi, 0.1);
	}

}
