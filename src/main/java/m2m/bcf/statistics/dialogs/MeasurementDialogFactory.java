/*
 * Builds a measurement edit dialog for the given type with no arguments set, so it opens in
 * creation mode.
 */
package m2m.bcf.statistics.dialogs;

import m2m.bcf.model.measurements.MeasurementType;

public class MeasurementDialogFactory {
	
	public MeasurementEditDialog createMeasurementEditDialog(MeasurementType measurementType){	
		return new MeasurementEditDialog(measurementType);
	}
}
