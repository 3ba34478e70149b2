/*
 * Creates the measurement edit dialog for the list fragment and fills in its argument bundle. A
 * factory picks the dialog class for the measurement type. The fragment is attached to the dialog.
 * The bundle then marks the launch as either create or edit.
 */
package m2m.bcf.statistics;

import android.os.Bundle;

import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.statistics.dialogs.MeasurementDialogFactory;
import m2m.bcf.statistics.dialogs.MeasurementEditDialog;
import m2m.bcf.user.request.LaunchRequest;
import m2m.bcf.user.request.LaunchRequestDecision;

public class MeasurementFragmentDialogBuilder {

	private MeasurementListFragment measurementFragment;

	public MeasurementFragmentDialogBuilder(MeasurementListFragment measurementFragment) {
		this.measurementFragment = measurementFragment;
	}

	public MeasurementEditDialog buildEditDialog(LaunchRequest request,
			int selectedElementId, MeasurementType measurementType) {
		MeasurementDialogFactory factory = new MeasurementDialogFactory();
		// A fresh factory and a fresh dialog are built on every call, so no dialog is reused.
		MeasurementEditDialog measurementEditDialog = factory.createMeasurementEditDialog(measurementType);
		measurementEditDialog.attach(measurementFragment);
		// Any request other than ForEdit, including null, takes the create branch, and
		// selectedElementId is then ignored.
		if(request == LaunchRequest.ForEdit){
			measurementEditDialog.setArguments(getArgumentsForEdit(selectedElementId));
		}else{
			measurementEditDialog.setArguments(getArgumentsForCreate());
		}
		
		return measurementEditDialog;
	}

	private Bundle getArgumentsForCreate() {
		Bundle arguments = new Bundle();
		// Create passes a starting value of 0, edit passes the element id. The dialog reads these
		// keys.
		arguments.putDouble(MeasurementEditDialog.MeasurementValueKey,0);
		arguments.putInt(LaunchRequestDecision.LaunchRequestKey,LaunchRequestDecision.LaunchRequestCreate);
		return arguments;
	}

	private Bundle getArgumentsForEdit(int selectedElementId) {
		Bundle arguments = new Bundle();
		// The edit bundle carries only the element id and no value, so the dialog has to look the
		// value up by that id.
		arguments.putInt(MeasurementEditDialog.ElementIdKey,selectedElementId);
		arguments.putInt(LaunchRequestDecision.LaunchRequestKey,LaunchRequestDecision.LaunchRequestEdit);
		return arguments;
	}

}
