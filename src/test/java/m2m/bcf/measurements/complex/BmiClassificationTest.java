/*
 * Checks BmiClassifier category boundaries by classifying one value inside or just at the edge of
 * each of the eight categories.
 */
package m2m.bcf.measurements.complex;

import junit.framework.Assert;

import m2m.bcf.model.bmi.classification.BmiCategory;
import m2m.bcf.model.bmi.classification.BmiClassifier;

import org.junit.Test;

public class BmiClassificationTest {

	@Test
	public void bmiClassificationTest() {
		BmiClassifier bmiClassification = new BmiClassifier();
		
		// 18.4 and 18.5 pin the underweight to normal boundary: 18.5 must already count as normal,
		// and 25.0 must already be overweight.
		Assert.assertEquals(BmiCategory.VerySeverelyUnderweight, bmiClassification.classify(10.0));
		Assert.assertEquals(BmiCategory.SeverelyUnderweight, bmiClassification.classify(15.5));
		Assert.assertEquals(BmiCategory.Underweight, bmiClassification.classify(18.4));
		Assert.assertEquals(BmiCategory.Normal, bmiClassification.classify(18.5));
		Assert.assertEquals(BmiCategory.Overweight, bmiClassification.classify(25.0));
		Assert.assertEquals(BmiCategory.ObeseClass1, bmiClassification.classify(34.9));
		Assert.assertEquals(BmiCategory.ObeseClass2, bmiClassification.classify(39.9));
		Assert.assertEquals(BmiCategory.ObeseClass3, bmiClassification.classify(41.0));
	}

}
