/*
 * Turns a BMI number into a localized category label: BmiClassifier picks the category and a
 * switch maps each of its eight named categories to a string resource from the given Context.
 */
package m2m.bcf.measurements.complex;

import android.content.Context;

import m2m.bcf.R;
import m2m.bcf.model.bmi.classification.BmiCategory;
import m2m.bcf.model.bmi.classification.BmiClassifier;

public class BmiClassificationString {

	/**
	 * The Context is needed only for resource lookup, so any live Context works.
	 */
	public String getBmiClassification(double bmi, Context context) {
		BmiCategory category = BmiClassifier.classifyBmi(bmi);
		return getStringForCategory(category, context);
	}

	private String getStringForCategory(BmiCategory category, Context context) {
		String string;
		// Switching on a null category would throw NullPointerException before any branch runs.
		switch (category) {
		case VerySeverelyUnderweight:
			string = context.getString(R.string.bmi_very_severely_underweight);
			break;
		case SeverelyUnderweight:
			string = context.getString(R.string.bmi_severely_underweight);
			break;
		case Underweight:
			string = context.getString(R.string.bmi_underweight);
			break;
		case Normal:
			string = context.getString(R.string.bmi_normal);
			break;
		case Overweight:
			string = context.getString(R.string.bmi_overweight);
			break;
		case ObeseClass1:
			string = context.getString(R.string.bmi_obese_class1);
			break;
		case ObeseClass2:
			string = context.getString(R.string.bmi_obese_class2);
			break;
		case ObeseClass3:
			string = context.getString(R.string.bmi_obese_class3);
			break;
		// Any category without its own case falls back to the normal label, not to an error.
		default:
			string = context.getString(R.string.bmi_normal);
		}
		return string;
	}

}
