/*
 * Shows eight body girth fields for the logged-in user and saves each nonzero entry as its own
 * dated Measurement. initialize finds the views and fills each field through
 * setUnitOrValueIfNotZero, with the girth unit as the hint, and notifyMe repeats that fill. A tap
 * on the save button first runs getValues, which reads every field into its matching value field
 * through getValueAndSave. It then runs saveValues, which reads the date picker, user id and
 * notes, writes one Measurement per nonzero value and calls notifyOthersForUpdate. The value
 * fields are shared state, so saveValues gives correct results only after getValues has run.
 */
package m2m.bcf.measurements.muscle;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.measurements.IntermediateMeasurement;
import m2m.bcf.measurements.MeasurementFragment;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.model.types.Gender;
import m2m.bcf.utils.WidgetHelper;

public class MuscleGirthFragment extends MeasurementFragment implements View.OnClickListener {

    EditText neck;
    EditText chest;
    EditText biceps;
    EditText forearm;
    EditText waist;
    EditText buttocks;
    EditText thigh;
    EditText calf;

    /**
     * Set by saveValues just before the saves, and read by saveIfNeeded for every Measurement it
     * creates.
     */
    Calendar date;
    double neckValue;
    double chestValue;
    double bicepsValue;
    double forearmValue;
    double waistValue;
    double buttocksValue;
    double thighValue;
    double calfValue;
    String notes;

    Button saveMeasurements;

    int userId;

    @Inject
    ILoginService userProvider;

    @Inject
    IMeasurementService measurementService;

    @Override
    protected int getLayoutId() {
        // Chooses the layout only by comparing with Gender.Male, so any other gender value gets
        // the female layout; the logged-in user is dereferenced here.
        return userProvider.getLoggedInUser().getGender() == Gender.Male ? R.layout.muscle_girth_male : R.layout.muscle_girth_female;
    }

    @Override
    protected void initialize(View rootView) {
        initViews(rootView);
    }

    private void initViews(View rootView) {
        saveMeasurements = (Button) rootView.findViewById(R.id.buttonSave);
        saveMeasurements.setOnClickListener(this);
        neck = (EditText) rootView.findViewById(R.id.editTextNeck);
        chest = (EditText) rootView.findViewById(R.id.editTextChest);
        biceps = (EditText) rootView.findViewById(R.id.editTextBiceps);
        forearm = (EditText) rootView.findViewById(R.id.editTextForearm);
        waist = (EditText) rootView.findViewById(R.id.editTextWaist);
        buttocks = (EditText) rootView.findViewById(R.id.editTextButtocks);
        thigh = (EditText) rootView.findViewById(R.id.editTextThigh);
        calf = (EditText) rootView.findViewById(R.id.editTextCalf);

        initHints();
    }

    @Override
    public void notifyMe() {
        // Runs the same fill as at startup, so the fields reflect the current unit and stored
        // values whenever this page is told of an update.
        initHints();
    }

    void initHints() {
        String girthHint = getGirthMeasurementUnit();
        setUnitOrValueIfNotZero(neck, IntermediateMeasurement.NeckGirth, girthHint);
        setUnitOrValueIfNotZero(chest, IntermediateMeasurement.ChestGirth, girthHint);
        setUnitOrValueIfNotZero(biceps, IntermediateMeasurement.BicepsGirth, girthHint);
        setUnitOrValueIfNotZero(forearm, IntermediateMeasurement.ForearmGirth, girthHint);
        setUnitOrValueIfNotZero(waist, IntermediateMeasurement.WaistGirth, girthHint);
        setUnitOrValueIfNotZero(buttocks, IntermediateMeasurement.ButtocksGirth, girthHint);
        setUnitOrValueIfNotZero(thigh, IntermediateMeasurement.ThighGirth, girthHint);
        setUnitOrValueIfNotZero(calf, IntermediateMeasurement.CalfGirth, girthHint);
    }

    @Override
    public void onClick(View v) {
        // Reading must come first: saveValues uses the value fields that getValues has just set,
        // and would otherwise write stale values.
        getValues();
        saveValues();
        // The toast appears even when every field was zero and nothing was stored.
        Toast.makeText(getActivity(), R.string.saved, Toast.LENGTH_LONG).show();
    }

    protected void getValues() {
        neckValue = getValueAndSave(neck, IntermediateMeasurement.NeckGirth);
        chestValue = getValueAndSave(chest, IntermediateMeasurement.ChestGirth);
        bicepsValue = getValueAndSave(biceps, IntermediateMeasurement.BicepsGirth);
        forearmValue = getValueAndSave(forearm, IntermediateMeasurement.ForearmGirth);
        waistValue = getValueAndSave(waist, IntermediateMeasurement.WaistGirth);
        buttocksValue = getValueAndSave(buttocks, IntermediateMeasurement.ButtocksGirth);
        thighValue = getValueAndSave(thigh, IntermediateMeasurement.ThighGirth);
        calfValue = getValueAndSave(calf, IntermediateMeasurement.CalfGirth);
    }

    protected void saveValues() {
        // Needs the fragment's view to be attached, because the picker and the notes field are
        // looked up through getView on each save.
        date = WidgetHelper.getDate((DatePicker) getView().findViewById(R.id.measurementsDatePicker));
        userId = userProvider.getLoggedInUser().getId();
        notes = getNotes();
        // Each call stores a separate Measurement with the same date, notes and user; for example,
        // filling only waist 80 and calf 36 gives two records.
        saveIfNeeded(neckValue, MeasurementType.Neck);
        saveIfNeeded(chestValue, MeasurementType.Chest);
        saveIfNeeded(bicepsValue, MeasurementType.Biceps);
        saveIfNeeded(forearmValue, MeasurementType.Forearm);
        saveIfNeeded(waistValue, MeasurementType.Waist);
        saveIfNeeded(buttocksValue, MeasurementType.Buttocks);
        saveIfNeeded(thighValue, MeasurementType.Thigh);
        saveIfNeeded(calfValue, MeasurementType.Calf);
        notifyOthersForUpdate();
    }

    String getNotes() {
        EditText notesEditText = (EditText) getView().findViewById(R.id.editTextNotes);
        return notesEditText.getText().toString();
    }

    protected void saveIfNeeded(double value, MeasurementType type) {
        // Zero marks a field that was empty or could not be read, because the override below turns
        // a failed parse into 0; negative values pass this check and are stored.
        if (value != 0) {
            measurementService.addMeasurement(new Measurement(0, type, date, value, notes, userId));
        }
    }

    @Override
    protected double getNumberEditTextValue(EditText editText) {
        // Any exception thrown by the base parse becomes 0, which saveIfNeeded then skips, so one
        // bad field does not stop the others from saving.
        double result = 0;
        try {
            result = super.getNumberEditTextValue(editText);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }
}
