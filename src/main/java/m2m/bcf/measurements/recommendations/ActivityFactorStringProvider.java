/*
 * Supplies the localized labels for the five activity levels from string resources, reading each
 * through the Context given at construction every time it is asked for.
 */
package m2m.bcf.measurements.recommendations;

import android.content.Context;

import m2m.bcf.R;
import m2m.bcf.model.calories.IActivityFactorStringProvider;

public class ActivityFactorStringProvider implements IActivityFactorStringProvider{
	Context context;
	
	public ActivityFactorStringProvider(Context context){
		this.context = context;
	}
	
	@Override
	public String getSedentaryString() {
		return context.getString(R.string.activity_sedentary);
	}

	@Override
	public String getLightlyActiveString() {
		return context.getString(R.string.activity_lightly_active);
	}

	@Override
	public String getModeratelyActiveString() {
		return context.getString(R.string.activity_moderately_active);
	}

	@Override
	public String getVeryActiveString() {
		return context.getString(R.string.activity_very_active);
	}
	
	@Override
	public String getExtraActive() {
		return context.getString(R.string.activity_extra_active);
	}

	@Override
	public String[] getStrings(){
		return new String[]{getSedentaryString(), getLightlyActiveString(),
				getModeratelyActiveString(), getVeryActiveString(),
				getExtraActive()};
	}
}
