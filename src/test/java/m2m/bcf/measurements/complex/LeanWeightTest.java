/*
 * Checks LeanWeightCalculator with two weight and body-fat percentage pairs.
 */
package m2m.bcf.measurements.complex;

import junit.framework.Assert;

import m2m.bcf.model.leanweight.LeanWeightCalculator;

import org.junit.Test;

public class LeanWeightTest {

	@Test
	public void testLeanWeight() {
		LeanWeightCalculator calculator = new LeanWeightCalculator();
		
		// 100 at 30 percent gives 70, and 70 at 10 percent gives 63, i.e. weight times one minus
		// fat over 100.
		Assert.assertEquals(70.0, calculator.calculate(100.0, 30.0), 0.01);
		Assert.assertEquals(63.0, calculator.calculate(70.0, 10.0), 0.01);
	}

}
