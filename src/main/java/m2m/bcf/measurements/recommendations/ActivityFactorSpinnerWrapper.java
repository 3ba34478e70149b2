/*
 * Turns a spinner position back into an ActivityFactor by indexing the provider's label array and
 * passing that label, with the same provider, to ActivityFactorResolver.
 */
package m2m.bcf.measurements.recommendations;

import android.content.Context;
import android.widget.Spinner;

import m2m.bcf.model.calories.ActivityFactor;
import m2m.bcf.model.calories.ActivityFactorResolver;
import m2m.bcf.model.calories.IActivityFactorStringProvider;
import m2m.bcf.utils.SpinnerWrapper;

public class ActivityFactorSpinnerWrapper extends SpinnerWrapper<ActivityFactor>{	
	public ActivityFactorSpinnerWrapper(Spinner spinner, Context context,
			IActivityFactorStringProvider stringProvider) {
		super(spinner, context, stringProvider);
	}
	
	@Override
	public ActivityFactor getSelectedTypeByPosition(int selectedPosition){
		// selectedPosition must be a valid index into getStrings(), or the array access throws.
		String activityFactor = stringProvider.getStrings()[selectedPosition];
		ActivityFactorResolver resolver = new ActivityFactorResolver();		
		// The cast relies on the constructor having been given an IActivityFactorStringProvider,
		// which its parameter type ensures.
		return resolver.getActivityFactorByString(activityFactor, (IActivityFactorStringProvider)stringProvider);
	}
}
