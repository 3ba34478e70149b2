/*
 * Parillo body-fat screen with nine skin-fold fields and a body-weight field. Setup fills each
 * fold using the caliper unit, gives weight a mass-unit hint and prefills it from the user's last
 * recorded weight. Calculate passes all nine folds and the weight to the Parillo calculator.
 * Unlike the Durnin and military screens, it sets neither age nor gender on the calculator.
 */
package m2m.bcf.measurements.bodyfat.calculator.fragment;

import android.widget.EditText;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.measurements.IntermediateMeasurement;
import m2m.bcf.model.bodyfat.BodyFatCalculationMethod;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;
import m2m.bcf.model.bodyfat.calculators.Parillo.IParilloCalculator;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.model.types.MeasurementUnit;

public class ParilloCalculatorFragment extends BodyFatCalculatorFragment {
    EditText chest, abdominal, thigh, triceps, biceps, subscapular, suprailiac, calf, lowerBack, weight;
    @Inject
    protected IMeasurementService measurementService;

    @Override
    protected int getLayoutId() {
        return R.layout.parillo_calculator;
    }

    @Override
    protected void initViews() {
        chest = (EditText) getView().findViewById(R.id.editTextChest);
        abdominal = (EditText) getView().findViewById(R.id.editTextAbdominal);
        thigh = (EditText) getView().findViewById(R.id.editTextThigh);
        triceps = (EditText) getView().findViewById(R.id.editTextTriceps);
        biceps = (EditText) getView().findViewById(R.id.editTextBiceps);
        subscapular = (EditText) getView().findViewById(R.id.editTextSubscapular);
        suprailiac = (EditText) getView().findViewById(R.id.editTextSuprailiac);
        calf = (EditText) getView().findViewById(R.id.editTextCalf);
        lowerBack = (EditText) getView().findViewById(R.id.editTextLowerBack);
        weight = (EditText) getView().findViewById(R.id.editTextWeight);
    }

    @Override
    protected void setViews() {
        setMeasurementHints();
    }

    @Override
    protected IBodyFatCalculator createCalculator() {
        return calculatorFactory.createCalculator(BodyFatCalculationMethod.Parillo);
    }

    private void setMeasurementHints() {

        // One caliper unit is shared by all nine folds; weight gets its own mass unit below.
        String unit = getCaliperMeasurementUnit();
        setUnitOrValueIfNotZero(chest, IntermediateMeasurement.ChestSkinFold, unit);
        setUnitOrValueIfNotZero(abdominal, IntermediateMeasurement.AbdominalSkinFold, unit);
        setUnitOrValueIfNotZero(thigh, IntermediateMeasurement.ThighSkinFold, unit);
        setUnitOrValueIfNotZero(biceps, IntermediateMeasurement.BicepsSkinFold, unit);
        setUnitOrValueIfNotZero(triceps, IntermediateMeasurement.TricepsSkinFold, unit);
        setUnitOrValueIfNotZero(suprailiac, IntermediateMeasurement.SuprailiacSkinFold, unit);
        setUnitOrValueIfNotZero(subscapular, IntermediateMeasurement.SubscapularSkinFold, unit);
        setUnitOrValueIfNotZero(calf, IntermediateMeasurement.CalfSkinFold, unit);
        setUnitOrValueIfNotZero(lowerBack, IntermediateMeasurement.LowerBackSkinFold, unit);

        // The hint is set before setWeight, so an empty weight field still shows the unit.
        weight.setHint(getMassUnit());
        setWeight();
    }

    private void setWeight() {
        // Fetches the newest Weight measurement for the user returned by loginService.
        Measurement measurement = measurementService.getLastMeasurement(loginService.getLoggedInUser(), MeasurementType.Weight);
        // With no record, or a value of zero or less, the field is left empty and its mass-unit
        // hint stays visible.
        if (measurement == null || measurement.getValue() <= 0) {
            return;
        }

        // String concatenation turns the stored number into the field's text.
        weight.setText("" + measurement.getValue());
    }

    private String getMassUnit() {
        // Metric picks kilograms; any other preferred unit picks pounds.
        int massUnitId = getPreferredMeasurementUnit() == MeasurementUnit.Metric ? R.string.kg : R.string.pound;
        return " " + getResources().getString(massUnitId);
    }

    @Override
    protected void initButtons() {
        // Nine site buttons follow the base ones; the weight field gets no button.
        super.initButtons();
        initButton(R.id.buttonAbdominal);
        initButton(R.id.buttonChest);
        initButton(R.id.buttonThigh);
        initButton(R.id.buttonBiceps);
        initButton(R.id.buttonTriceps);
        initButton(R.id.buttonSubscapular);
        initButton(R.id.buttonSuprailiac);
        initButton(R.id.buttonLowerBack);
        initButton(R.id.buttonCalf);
    }

    @Override
    protected double calculate() {
        // Throws ClassCastException if the factory's Parillo calculator is not an
        // IParilloCalculator.
        IParilloCalculator parilloCalculator = (IParilloCalculator) calculator;

        // The folds are set in groups: chest, abdominal and thigh; then the four arm and trunk
        // sites; then calf and lower back. Each is read with the same IntermediateMeasurement key
        // used when filling its field.
        parilloCalculator.setChest(getValueAndSave(chest, IntermediateMeasurement.ChestSkinFold));
        parilloCalculator.setAbdominal(getValueAndSave(abdominal, IntermediateMeasurement.AbdominalSkinFold));
        parilloCalculator.setThigh(getValueAndSave(thigh, IntermediateMeasurement.ThighSkinFold));

        parilloCalculator.setTricep(getValueAndSave(triceps, IntermediateMeasurement.TricepsSkinFold));
        parilloCalculator.setBicep(getValueAndSave(biceps, IntermediateMeasurement.BicepsSkinFold));
        parilloCalculator.setSubscapular(getValueAndSave(subscapular, IntermediateMeasurement.SubscapularSkinFold));
        parilloCalculator.setSuprailiac(getValueAndSave(suprailiac, IntermediateMeasurement.SuprailiacSkinFold));

        parilloCalculator.setCalf(getValueAndSave(calf, IntermediateMeasurement.CalfSkinFold));
        parilloCalculator.setLowerBack(getValueAndSave(lowerBack, IntermediateMeasurement.LowerBackSkinFold));
        // Weight is read as a plain number with no IntermediateMeasurement key.
        parilloCalculator.setWeight(getNumberEditTextValue(weight));
        return calculator.calculate();
    }

    @Override
    public void showHelp() {
        // Uses the same caliper help as the Durnin screen.
        showHelpDialog(R.id.buttonCaliperMeasurementInfo);
    }
}
