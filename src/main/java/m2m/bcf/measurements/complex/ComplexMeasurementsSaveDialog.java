/*
 * Confirms and stores the four values computed by ComplexMeasurementsFragment. The caller passes
 * them as Bundle doubles under the public keys; onCreate injects the login and database services;
 * onCreateDialog inflates the layout, reads the arguments and shows each value. When the save
 * button is pressed, a database context is opened, each measurement whose checkbox is ticked is
 * inserted with its notes, the shared picker date and the logged-in user's id, and then the
 * context is closed.
 */
package m2m.bcf.measurements.complex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.dal.DbStringHolder;
import m2m.bcf.dal.measurements.MeasurementTypeResolver;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.db.IDatabaseContext;
import m2m.bcf.model.entities.db.IDatabaseContextFactory;
import m2m.bcf.model.entities.db.IMeasurementTableGateway;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.utils.WidgetHelper;

public class ComplexMeasurementsSaveDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public static final String WeightValueKey = "weightValue";
    public static final String BodyFatValueKey = "bodyFatValue";
    public static final String BmiValueKey = "bmiValue";
    public static final String LeanWeightValueKey = "leanWeightValue";
    /**
     * Copies of the arguments, filled in getDialogArguments and used both for display and for
     * saving.
     */
    private double weight;
    private double bodyFat;
    private double bmi;
    private double leanWeight;
    /**
     * Kept so that the click handler can still find the checkboxes and note fields after the view
     * is built.
     */
    View rootView;
    @Inject
    ILoginService userProvider;
    @Inject
    IDatabaseContextFactory databaseContextFactory;
    /**
     * Set only for the length of one save, so the save helpers below must run between
     * createContext and close.
     */
    private IDatabaseContext databaseContext;
    private DatePicker datePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.help_title)
                .setView(createView())
                .setPositiveButton(R.string.save_measurements, this)
                .setNegativeButton(android.R.string.cancel, this);
        return adb.create();
    }
	 
	 private View createView() {
		View view =  LayoutInflater.from(getActivity()).inflate(R.layout.complex_measurements_save_dialog, null);
		initViews(view);
	    return view;
	}
	 	 
	 /**
	  * DialogFragment calls onCreate before onCreateDialog, so the injected services are ready
	  * before the dialog can be shown or saved.
	  */
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 BodyControlApplication.getInstance().inject(this);
	 }
	 
	 private void initViews(View rootView) {
		 this.rootView = rootView;
		 datePicker = (DatePicker) rootView.findViewById(R.id.measurementsDatePicker);
		 // Arguments are read before the text views are filled, since the views show those fields.
		 getDialogArguments();
		 initMeasurementsTextViews(rootView);
	 }
	 
	 private void initMeasurementsTextViews(View rootView) {
		 initTextView(R.id.textViewWeight, weight, rootView);
		 initTextView(R.id.textViewBodyFat, bodyFat, rootView);
		 initTextView(R.id.textViewBmi, bmi, rootView);
		 initTextView(R.id.textViewLeanWeight, leanWeight, rootView);
	 }

	private void initTextView(int viewId, double value, View rootView) {
		TextView textView = (TextView) rootView.findViewById(viewId);
		textView.setText(""+value);
	}

	private void getDialogArguments() {
		Bundle arguments = getArguments();
		// A missing key becomes 0, which is then shown and could be saved as 0.
		weight = arguments.getDouble(WeightValueKey, 0);
		bodyFat = arguments.getDouble(BodyFatValueKey, 0);
		bmi = arguments.getDouble(BmiValueKey, 0);
		leanWeight = arguments.getDouble(LeanWeightValueKey, 0);
	}
	 
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel saves nothing.
		if(which == DialogInterface.BUTTON_POSITIVE) {
			saveSelectedMeasurements();
		}
	}
	
	private void saveSelectedMeasurements() {
		// One context is shared by the four saves and closed once afterwards.
		databaseContext = databaseContextFactory.createContext();
		saveWeight();
		saveBodyFat();
		saveBmi();
		saveLeanWeight();
		databaseContext.close();
	}

	private void saveWeight() {
		String notes = getNotes(R.id.editTextWeightNotes);
		saveMeasurementIfChecked(R.id.checkBoxWeight, DbStringHolder.MeasurementTypeWeight, weight, notes);
	}
	
	private void saveBodyFat() {
		String notes = getNotes(R.id.editTextBodyFatNotes);
		saveMeasurementIfChecked(R.id.checkBoxBodyFat, DbStringHolder.MeasurementTypeBodyFat, bodyFat, notes);
	}

	private void saveBmi() {
		String notes = getNotes(R.id.editTextBmiNotes);
		saveMeasurementIfChecked(R.id.checkBoxBmi, DbStringHolder.MeasurementTypeBmi, bmi, notes);
	}

	private void saveLeanWeight() {
		String notes = getNotes(R.id.editTextLeanWeightNotes);
		saveMeasurementIfChecked(R.id.checkBoxLeanWeight, DbStringHolder.MeasurementTypeLeanWeight, leanWeight, notes);
	}
	
	private String getNotes(int notesEditTextId) {
		EditText notes = (EditText) rootView.findViewById(notesEditTextId);
		return notes.getText().toString();
	}

	/**
	 * A new gateway and resolver are made for each ticked box; the type name string is turned into
	 * a MeasurementType before the record is built with id 0 and the user's id.
	 */
	private void saveMeasurementIfChecked(int checkBoxId, String measurementTypeName, double value, String notes) {
		if(isChecked(checkBoxId)) {
			IMeasurementTableGateway measurementTable = databaseContext.createMeasurementTableGateway();
			MeasurementTypeResolver resolver = new MeasurementTypeResolver();
			MeasurementType measurementType = resolver.getMeasurementTypeByString(measurementTypeName);
			Measurement measurement = new Measurement(0, measurementType, getDate(), value, notes, userProvider.getLoggedInUser().getId());
			measurementTable.insertItem(measurement);
		}
	}

	private boolean isChecked(int checkBoxId) {
		CheckBox checkBox  = (CheckBox) rootView.findViewById(checkBoxId);
		return checkBox.isChecked();
	}
	
	/**
	 * Every saved measurement takes the same date from the single picker.
	 */
	private Calendar getDate() {
		return WidgetHelper.getDate(datePicker);
	}

}
