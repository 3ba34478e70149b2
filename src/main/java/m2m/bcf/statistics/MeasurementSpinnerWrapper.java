/*
 * Maps a spinner position back to a measurement type. It takes the label at that index in the
 * provider's label array, then asks MeasurementTypeResolver for the type that matches the label.
 */
package m2m.bcf.statistics;

import android.content.Context;
import android.widget.Spinner;

import m2m.bcf.dal.measurements.IMeasurementStringProvider;
import m2m.bcf.dal.measurements.MeasurementTypeResolver;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.utils.SpinnerWrapper;

public class MeasurementSpinnerWrapper  extends SpinnerWrapper<MeasurementType> {

	
	public MeasurementSpinnerWrapper(Spinner measurementSpinner, Context context, IMeasurementStringProvider stringProvider) {
		super(measurementSpinner,context, stringProvider);
	}



	@Override
	public MeasurementType getSelectedTypeByPosition(int selectedPosition) {			
			// The spinner's item order must match getStrings order. A position outside the array
			// throws ArrayIndexOutOfBoundsException.
			String measurementString =  stringProvider.getStrings()[selectedPosition];
			MeasurementTypeResolver typeResolver = new MeasurementTypeResolver();
			// The provider is cast to IMeasurementStringProvider, so it has to be one for the
			// resolver call to succeed.
			return typeResolver.getMeasurementTypeByString(measurementString, (IMeasurementStringProvider)stringProvider);
	}
}
