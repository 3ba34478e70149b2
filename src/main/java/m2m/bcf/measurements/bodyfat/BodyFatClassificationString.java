/*
 * Turns a body-fat percentage into a localized category label. BodyFatClassificator picks the
 * category for the given gender, and a switch maps that category to its string resource.
 */
package m2m.bcf.measurements.bodyfat;

import android.content.Context;

import m2m.bcf.R;
import m2m.bcf.model.bodyfat.classification.BodyFatCategory;
import m2m.bcf.model.bodyfat.classification.BodyFatClassificator;
import m2m.bcf.model.types.Gender;

public class BodyFatClassificationString {

	public String getBodyFatClassification(double bodyFat, Gender gender, Context context) {
		BodyFatCategory category = BodyFatClassificator.classifyBodyFat(bodyFat, gender);
		return getStringForCategory(category, context);
	}

	private String getStringForCategory(BodyFatCategory category, Context context) {
		String string = null;
		
		switch (category) {
		case AlmostDead:
			string = context.getString(R.string.body_fat_almost_dead);
			break;
		case EssentialFat:
			string = context.getString(R.string.body_fat_essential_fat);
			break;
		case Athletes:
			string = context.getString(R.string.body_fat_athletes);
			break;
		case Fitness:
			string = context.getString(R.string.body_fat_fitness);
			break;
		case Acceptable:
			string = context.getString(R.string.body_fat_acceptable);
			break;
		case Obese:
			string = context.getString(R.string.body_fat_obese);
			break;
		// Any category without its own case gets the same obese text as Obese.
		default:
			string = context.getString(R.string.body_fat_obese);
		}
		
		return string;
	}
}
