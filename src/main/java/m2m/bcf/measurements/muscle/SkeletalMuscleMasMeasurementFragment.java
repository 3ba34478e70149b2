/*
 * Calculator page that estimates skeletal muscle mass from height, three skinfolds and three
 * girths, plus the user's age and gender and a race chosen in a spinner. setViews fills the fields
 * with stored intermediate values or unit hints and puts the user's height in the height field.
 * calculate copies every field into a fresh calculator from the injected factory and returns its
 * result, which setResultingMeasurement formats into the result text view. The spinner position is
 * saved to shared preferences on each selection and read back when the views are set up, so the
 * chosen race carries over between visits.
 */
package m2m.bcf.measurements.muscle;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.measurements.CalculatorFragment;
import m2m.bcf.measurements.IntermediateMeasurement;
import m2m.bcf.measurements.MeasurementPresenter;
import m2m.bcf.model.ICalculator;
import m2m.bcf.model.bmi.ComplexMeasurementCalculatorFactory;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.model.muscle.IMuscleMassCalculator;
import m2m.bcf.model.muscle.Race;
import m2m.bcf.statistics.dialogs.MeasurementEditDialog;

public class SkeletalMuscleMasMeasurementFragment extends CalculatorFragment implements AdapterView.OnItemSelectedListener {
    private EditText height;
    private EditText thighSkinfold;
    private EditText tricepsSkinfold;
    private EditText shoulderGirth;
    private EditText calfGirth;
    private EditText calfSkinfold;
    private EditText thighGirth;
    private RaceSpinnerWrapper raceSpinner;
    /**
     * Default until initSpinner sets it from the saved position; after that only onItemSelected
     * changes it.
     */
    private Race race = Race.White;

    /**
     * Key under which the spinner position is stored in the "MainActivity" preferences file.
     */
    private static final String selectedRacePosition = "selected_race_position";

    @Inject
    ComplexMeasurementCalculatorFactory calculatorFactory;

    @Override
    protected int getLayoutId() {
        return R.layout.muscle_mass_layout;
    }

    @Override
    protected MeasurementEditDialog createEditDialog() {
        return new MeasurementEditDialog(MeasurementType.SkeletalMuscleMass);
    }

    @Override
    protected ICalculator createCalculator() {
        return calculatorFactory.createMuscleMassCalculator();
    }

    @Override
    protected void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void setResultingMeasurement(double measurement) {
        String muscleMass = MeasurementPresenter.getValueRepresentation(measurement);
        getMuscleMassView().setText(muscleMass);
    }

    protected TextView getMuscleMassView() {
        return (TextView)getView().findViewById(R.id.textViewMuscleMass);
    }

    @Override
    protected void initViews() {
        height = (EditText) getView().findViewById(R.id.editTextHeight);
        thighSkinfold = (EditText) getView().findViewById(R.id.editTextThigh);
        thighGirth = (EditText) getView().findViewById(R.id.editTextThighGirth);
        tricepsSkinfold = (EditText) getView().findViewById(R.id.editTextTriceps);
        // Thigh and calf each have separate skinfold and girth fields, so mixing up these ids
        // would swap the inputs fed to the calculator.
        shoulderGirth = (EditText) getView().findViewById(R.id.editTextShoulderGitrh);
        calfGirth = (EditText) getView().findViewById(R.id.editTextCalfGirth);
        calfSkinfold = (EditText) getView().findViewById(R.id.editTextCalf);


        initSpinner();
    }

    private void initSpinner() {
        final Spinner spinner = (Spinner) getView().findViewById(R.id.spinnerRace);
        spinner.setOnItemSelectedListener(this);
        // Created before setSelection, so onItemSelected, which maps positions through
        // raceSpinner, finds it already set.
        raceSpinner = new RaceSpinnerWrapper(spinner, getActivity(), new RaceStringProvider(getActivity()));
        spinner.setSelection(getSavedSelectedRacePosition());
        // Reads the race directly instead of waiting for the selection callback, so race matches
        // the restored position as soon as this method returns.
        race = raceSpinner.getSelectedTypeByPosition(spinner.getSelectedItemPosition());
    }

    @Override
    protected void setViews() {
        String caliperUnit = getCaliperMeasurementUnit();
        setUnitOrValueIfNotZero(thighSkinfold, IntermediateMeasurement.ThighSkinFold, caliperUnit);
        setUnitOrValueIfNotZero(tricepsSkinfold, IntermediateMeasurement.TricepsSkinFold, caliperUnit);
        setUnitOrValueIfNotZero(calfSkinfold, IntermediateMeasurement.CalfSkinFold, caliperUnit);

        String tapeUnit = getGirthMeasurementUnit();
        // The hint shows only if the user clears the height text that is set below.
        height.setHint(tapeUnit);
        setUnitOrValueIfNotZero(calfGirth, IntermediateMeasurement.CalfGirth, tapeUnit);
        // The shoulder girth field is filled from the stored BicepsGirth value.
        setUnitOrValueIfNotZero(shoulderGirth, IntermediateMeasurement.BicepsGirth, tapeUnit);
        setUnitOrValueIfNotZero(thighGirth, IntermediateMeasurement.ThighGirth, tapeUnit);
        // Height comes from the user profile, not from the stored intermediate values; for
        // example, a height of 180 shows as "180.0".
        height.setText(Double.toString(getUser().getHeight()));
    }

    @Override
    protected void initButtons() {
        super.initButtons();
        initButton(R.id.buttonThigh);
        initButton(R.id.buttonThighGirth);
        initButton(R.id.buttonTriceps);
        initButton(R.id.buttonShoulderGirth);
        initButton(R.id.buttonCalf);
        initButton(R.id.buttonCalfGirth);
        initButton(R.id.buttonCaliperGirthMeasurementInfo);
    }

    @Override
    protected double calculate() {
        // A new calculator is made on each run, so no input carries over from an earlier
        // calculation; every setter below must be called before calculate.
        IMuscleMassCalculator calc = calculatorFactory.createMuscleMassCalculator();
        calc.setHeight(getNumberEditTextValue(height));
        double thighMm = getNumberEditTextValue(thighSkinfold);
        double thighGirthCm = getNumberEditTextValue(thighGirth);
        double tricepsMm = getNumberEditTextValue(tricepsSkinfold);
        double shoulderGirthCm = getNumberEditTextValue(shoulderGirth);
        double calfGirthCm = getNumberEditTextValue(calfGirth);
        double calfMm = getNumberEditTextValue(calfSkinfold);

        calc.setAge(getUser().getAge());
        calc.setGender(getUser().getGender());
        calc.setRace(race);
        calc.setCalfGirth(calfGirthCm);
        calc.setCalfSkinfold(calfMm);
        calc.setTricepsSkinfold(tricepsMm);
        calc.setShoulderGirth(shoulderGirthCm);
        calc.setThighGirth(thighGirthCm);
        calc.setThighSkinfold(thighMm);

        return calc.calculate();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps race in step with the spinner and saves the position; for example, picking index 1
        // stores 1, which restores Asian next time.
        race = raceSpinner.getSelectedTypeByPosition(position);
        saveSelectedRacePosition(position);
    }

    /**
     * Leaves race at its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void saveSelectedRacePosition(int position) {
        SharedPreferences preferences = getActivity().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(selectedRacePosition, position);
        // commit writes synchronously on the calling thread, which here is the thread running the
        // selection callback.
        editor.commit();
    }

    public int getSavedSelectedRacePosition() {
        SharedPreferences preferences = getActivity().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        // Falls back to 0, the first entry of RaceStringProvider.getStrings, when nothing has been
        // saved yet.
        return preferences.getInt(selectedRacePosition, 0);
    }

}
