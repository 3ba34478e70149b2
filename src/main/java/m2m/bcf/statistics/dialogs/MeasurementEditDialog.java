/*
 * Lets the user enter or change one measurement's value, date and notes, saves it through the
 * measurement service and notifies one observer. onCreateView injects the services, reads the
 * launch request, value and element id from the arguments, and fills the views either from the
 * stored measurement (edit) or from the passed value (create). Done builds a Measurement from the
 * views, updates or adds it, notifies and dismisses; Cancel only dismisses.
 */
package m2m.bcf.statistics.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.measurements.MeasurementPresenter;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.infrastructure.IObservableSubject;
import m2m.bcf.model.infrastructure.IObserver;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.user.request.LaunchRequest;
import m2m.bcf.user.request.LaunchRequestDecision;
import m2m.bcf.utils.WidgetHelper;

/** dialog that is shown when user creates or edits a measurement */

@SuppressLint("ValidFragment")
public class MeasurementEditDialog extends DialogFragment implements View.OnClickListener, IObservableSubject {
	
	/**
	 * These keys, plus LaunchRequestDecision.LaunchRequestKey, are read from the arguments bundle.
	 */
	public static final String ElementIdKey = "elementId";
	public static final String MeasurementValueKey = "measurementValue";	
	private static final String MeasurementTypeKey = "measurementType";
	
	/**
	 * Kept across recreation via onSaveInstanceState, since the framework rebuilds the dialog
	 * through the no-argument constructor.
	 */
	private MeasurementType measurementType;
	private EditText editTextMeasurementValue;
	private EditText notes;
	private DatePicker datePicker;
	private double measurementValue;
	private int elementId;
	private IObserver observer;
	
	/**
	 * Decides edit versus create; set in getDialogArguments, which must run before initLayout and
	 * done read it.
	 */
	LaunchRequest launchRequest;
	
	@Inject
	IMeasurementService measurementService;
	
	@Inject
	ILoginService userProvider;
	
	/** Used by the framework when it recreates the dialog; onCreate restores the type. */
	public MeasurementEditDialog(){
	}
	
	public MeasurementEditDialog(MeasurementType measurementType){
		this.measurementType = measurementType;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		// Injection must come before initLayout, because edit mode queries measurementService for
		// the stored measurement.
		BodyControlApplication.getInstance().inject(this);
		
		getDialog().setTitle(getResources().getString(R.string.measurement_edit));
		View rootLayout = inflater.inflate(R.layout.measurement_edit_dialog, null);
		getDialogArguments();		
		initLayout(rootLayout);
        return rootLayout;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
			measurementType = (MeasurementType) savedInstanceState.getSerializable(MeasurementTypeKey);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(MeasurementTypeKey, measurementType);
	}
	
	private void initLayout(View layout){
		getViews(layout);
		initButtons(layout);
		// Any launch request other than ForEdit is treated as creation.
		if (launchRequest == LaunchRequest.ForEdit)
			initForEdition();
		else
			initForCreation();
	}
	
	private void initButtons(View layout){
		layout.findViewById(R.id.buttonMeasurementEditCancel).setOnClickListener(this);		
		layout.findViewById(R.id.buttonMeasurementEditDone).setOnClickListener(this);
	}
	
	private void getViews(View layout){
		editTextMeasurementValue = (EditText)layout.findViewById(R.id.editTextMeasurementValue);
		datePicker = (DatePicker)layout.findViewById(R.id.datePickerMeasurement);
		notes = (EditText)layout.findViewById(R.id.editTextNotes);
	}

	private void initForEdition(){
		Measurement measurementToEdit = measurementService.findById(elementId);
		
		editTextMeasurementValue.setText(MeasurementPresenter.getValueRepresentation(measurementToEdit.getValue()));
		
		Calendar date = measurementToEdit.getDateOfMeasurement();
		// Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so it passes through
		// unchanged; DATE is the day of the month.
		datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
		
		notes.setText(measurementToEdit.getNotes());
	}
	
	private void initForCreation(){
		editTextMeasurementValue.setText(MeasurementPresenter.getValueRepresentation(measurementValue));
	}		
		
	private void getDialogArguments(){	
		Bundle arguments = getArguments();
		if (arguments == null){
			// Without arguments, measurementValue and elementId keep their field defaults of zero.
			launchRequest = LaunchRequest.ForCreate;			
		}
		else{
			launchRequest = getLaunchRequest(arguments);
			measurementValue = arguments.getDouble(MeasurementValueKey, 0);			
			// Missing keys give a value of 0 and an id of -1.
			elementId = arguments.getInt(ElementIdKey, -1);
		}
	}
	
	private LaunchRequest getLaunchRequest(Bundle arguments){
		// A missing key means creation.
		int launchRequest = arguments.getInt(LaunchRequestDecision.LaunchRequestKey, LaunchRequestDecision.LaunchRequestCreate);
		return LaunchRequestDecision.getLaunchRequest(launchRequest);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.buttonMeasurementEditCancel:
				dismiss();
				break;
			case R.id.buttonMeasurementEditDone:
				tryDone();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Any failure in done, such as an empty or unparsable value, shows its message as a toast and
	 * leaves the dialog open, because dismiss is never reached.
	 */
	private void tryDone(){
		try{
			done();
		}
		catch(Exception e){
			Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	private void done(){	
		Measurement measurement = getMeasurementFromViews();
		if (launchRequest == LaunchRequest.ForEdit)
			doneEdit(measurement);
		else
			doneCreate(measurement);
		
		// Observers are notified only after the service call returns, so a listener rebuilding its
		// view reads the saved data.
		notifyObservers();
		dismiss();		
	}
	
	private void doneEdit(Measurement measurementToUpdate){
		measurementService.updateMeasurement(elementId, measurementToUpdate);
	}
	
	private void doneCreate(Measurement toAdd){
		measurementService.addMeasurement(toAdd);
	}
	
	private Measurement getMeasurementFromViews(){
		double value = getMeasurementValue();
		Calendar date = WidgetHelper.getDate(datePicker);
		String notes = this.notes.getText().toString();
		
		// elementId is passed in both modes; on creation it is the argument value or its default.
		return new Measurement(	elementId,
								measurementType, 
								date,
								value,	
								notes,
								userProvider.getLoggedInUser().getId());
	}
	
	private double getMeasurementValue(){
		// Commas are read as decimal points, so "72,5" parses to 72.5; text such as "abc" makes
		// parseDouble throw, which tryDone catches.
		String resultStr = editTextMeasurementValue.getText().toString().replace(",", ".");		
		if (resultStr.length() == 0)
			throw new IllegalArgumentException(getString(R.string.error_fields_not_set));
		
		return Double.parseDouble(resultStr);
	}
	
	/**
	 * Only one observer is held; attaching another replaces the previous one.
	 */
	public void attach(IObserver observer){
		this.observer = observer;
	}
	
	public void detachAll(){
		observer = null;
	}
	
	public void notifyObservers(){
		if (observer != null)
			observer.update();
	}
}
