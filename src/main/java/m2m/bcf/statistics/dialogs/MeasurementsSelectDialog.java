/*
 * Shows a multi-choice list of measurement names, checked according to saved preferences, and
 * persists the choice when OK is pressed. Checkbox taps only change the in-memory array; OK saves
 * it through MeasurementsSelection, notifies the single observer and dismisses, so leaving the
 * dialog any other way discards the changes.
 */
package m2m.bcf.statistics.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import m2m.bcf.R;
import m2m.bcf.model.infrastructure.IObservableSubject;
import m2m.bcf.model.infrastructure.IObserver;
import m2m.bcf.statistics.chart.MeasurementsSelection;

public class MeasurementsSelectDialog extends DialogFragment implements DialogInterface.OnClickListener, DialogInterface.OnMultiChoiceClickListener, IObservableSubject {

	boolean[] checkedMeasurements;
	MeasurementsSelection measurementsSelection;
	IObserver observer;
	
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        
		measurementsSelection = new MeasurementsSelection(getActivity());
		// This array is handed to the dialog builder and updated by the multi-choice callback, so
		// its indexes match the list order of getMeasurementsStrings.
		checkedMeasurements = measurementsSelection.getCheckedMeasurements();
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_measurements_select_dialog)
                .setPositiveButton(android.R.string.ok, this)
                .setMultiChoiceItems(measurementsSelection.getMeasurementsStrings(), checkedMeasurements, this);                
        return adb.create();
    }
	
	@Override
	public void attach(IObserver observer) {
		this.observer = observer; 
	}

	@Override
	public void detachAll() {
		observer = null;
	}

	@Override
	public void notifyObservers() {
		if (observer != null)
			observer.update();
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {		
		
		// Saving comes before notifying, so the observer's rebuilt chart reads the new selection.
		saveSelection();		
		notifyObservers();
		dismiss();
	}

	private void saveSelection() {
		measurementsSelection.saveChecked(checkedMeasurements);
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		checkedMeasurements[which] = isChecked;
	}
}
