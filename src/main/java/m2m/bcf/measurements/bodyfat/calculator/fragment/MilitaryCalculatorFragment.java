/*
 * Military (girth) body-fat screen. Height, waist, neck and hip fields use the girth unit, and
 * height is prefilled from the user's profile. For male users the hip row is hidden and never
 * passed to the calculator. On calculate, gender and height go to the calculator first, then waist
 * and neck, then hip for non-male users only, before the result is returned.
 */
package m2m.bcf.measurements.bodyfat.calculator.fragment;

import android.view.View;
import android.widget.EditText;

import m2m.bcf.R;
import m2m.bcf.measurements.IntermediateMeasurement;
import m2m.bcf.model.bodyfat.BodyFatCalculationMethod;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;
import m2m.bcf.model.bodyfat.calculators.Military.IMilitaryCalculator;
import m2m.bcf.model.types.Gender;

public class MilitaryCalculatorFragment extends BodyFatCalculatorFragment {
    EditText height, waist, hip, neck;

    @Override
    protected int getLayoutId() {
        return R.layout.military_calculator;
    }

    @Override
    protected void initViews() {
        height = (EditText) getView().findViewById(R.id.editTextHeight);
        waist = (EditText) getView().findViewById(R.id.editTextWaist);
        neck = (EditText) getView().findViewById(R.id.editTextNeck);
        hip = (EditText) getView().findViewById(R.id.editTextHip);
    }

    @Override
    protected void setViews() {
        String measurementUnit = getGirthMeasurementUnit();
        height.setHint(measurementUnit);
        setUnitOrValueIfNotZero(waist, IntermediateMeasurement.WaistGirth, measurementUnit);
        setUnitOrValueIfNotZero(neck, IntermediateMeasurement.NeckGirth, measurementUnit);
        setUnitOrValueIfNotZero(hip, IntermediateMeasurement.ThighGirth, measurementUnit);

        // Setting text replaces the hint set above; Double.toString gives text such as 180.0 for a
        // height of 180.
        height.setText(Double.toString(getUser().getHeight()));

        if (shouldDisableHipView()) {
            disableHipView();
        }
    }

    private boolean shouldDisableHipView() {
        // Gender is the only input here; every gender other than Male keeps the hip row.
        return getUser().getGender() == Gender.Male;
    }

    private void disableHipView() {
        hip.setEnabled(false);
        // INVISIBLE rather than GONE keeps the hip row's space in the layout, so the other rows do
        // not shift.
        hip.setVisibility(View.INVISIBLE);
        getView().findViewById(R.id.buttonHip).setVisibility(View.INVISIBLE);
        getView().findViewById(R.id.textViewHip).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initButtons() {
        super.initButtons();
        initButton(R.id.buttonWaist);
        initButton(R.id.buttonHip);
        initButton(R.id.buttonNeck);
    }

    @Override
    protected double calculate() {
        IMilitaryCalculator militaryCalculator = (IMilitaryCalculator) calculator;
        // Gender is read from the user on every calculation, as the hip field is, so a profile
        // changed on this screen applies.
        militaryCalculator.setGender(getUser().getGender());
        // Height is read as a plain number with no IntermediateMeasurement key, unlike the girth
        // fields.
        militaryCalculator.setHeight(getNumberEditTextValue(height));

        militaryCalculator.setWaist(getValueAndSave(waist, IntermediateMeasurement.WaistGirth));
        militaryCalculator.setNeck(getValueAndSave(neck, IntermediateMeasurement.NeckGirth));

        // This is the opposite test to shouldDisableHipView, so a male user's calculation never
        // sets hip and a female user's does.
        if (shouldSetHip()) {
            militaryCalculator.setHip(getValueAndSave(hip, IntermediateMeasurement.ThighGirth));
        }

        return calculator.calculate();
    }

    private boolean shouldSetHip() {
        return getUser().getGender() != Gender.Male;
    }

    @Override
    protected IBodyFatCalculator createCalculator() {
        return calculatorFactory.createCalculator(BodyFatCalculationMethod.Military);
    }

    @Override
    public void showHelp() {
        showHelpDialog(R.id.buttonGirthMeasurementInfo);
    }
}
