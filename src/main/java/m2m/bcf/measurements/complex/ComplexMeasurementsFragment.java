/*
 * Shows weight and body fat, derives BMI and lean weight from them, and offers to save all four
 * values. On start it fills both inputs from the user's last stored measurements and only then
 * registers itself as text watcher. The base class then calls calculateParameters, which refreshes
 * the four fields used as shared state. Those fields are what the save button packs into a Bundle
 * for ComplexMeasurementsSaveDialog, so the dialog always shows the last computed values, not the
 * raw text.
 */
package m2m.bcf.measurements.complex;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import m2m.bcf.R;
import m2m.bcf.measurements.AutomaticCalculatorFragment;
import m2m.bcf.model.bmi.ComplexMeasurementCalculatorFactory;
import m2m.bcf.model.bmi.calculator.IBmiCalculator;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.leanweight.LeanWeightCalculator;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.utils.WidgetHelper;

public class ComplexMeasurementsFragment extends AutomaticCalculatorFragment {

	/**
	 * The last computed values, rewritten on each recalculation and read when the save dialog is
	 * opened.
	 */
	private double weight;
	private double bodyFat;
	private double bmi;
	private double leanWeight;
	private EditText editTextWeight;
	private EditText editTextBodyFat;
	private TextView textViewBmi;
	private TextView textViewLeanWeight;

	@Override
	protected int getLayoutId() {
		return R.layout.complex_measurements;
	}
	
    protected void initialize(View rootView) {
    	// The listeners are added only after both fields are pre-filled, so filling them does not
    	// trigger a recalculation through this watcher.
    	initButtons(rootView);
		editTextWeight = (EditText) rootView.findViewById(R.id.editTextWeight);
		setWeightEditText();
		editTextBodyFat = (EditText) rootView.findViewById(R.id.editTextBodyFat);
		setBodyFatEditText();
		textViewBmi = (TextView) rootView.findViewById(R.id.textViewBmiValue);
		textViewLeanWeight = (TextView) rootView.findViewById(R.id.textViewLeanWeightValue);
		editTextWeight.addTextChangedListener(this);
		editTextBodyFat.addTextChangedListener(this);
    }

	private void setWeightEditText() {
		setEditText(editTextWeight, MeasurementType.Weight, loginService.getLoggedInUser());
	}

	private void setBodyFatEditText() {
		setEditText(editTextBodyFat, MeasurementType.BodyFat, loginService.getLoggedInUser());
	}

	private void setEditText(EditText editText, MeasurementType measurementType, User user) {
		// When nothing is stored for this type the field is left as the layout defines it;
		// otherwise the value appears in Double.toString form, for example 70.0.
		Measurement measurement = measurementService.getLastMeasurement(user, measurementType);
		if(measurement != null) {
			editText.setText("" + measurement.getValue());
		}
	}

	private void initButtons(View rootView) {
		rootView.findViewById(R.id.buttonSaveMeasurements).setOnClickListener(this);
		rootView.findViewById(R.id.buttonAboutBmi).setOnClickListener(this);
		rootView.findViewById(R.id.buttonAboutLeanWeight).setOnClickListener(this);
	}

    protected void processClick(int buttonId) {
        // The help buttons pass their own id to showHelpDialog, so each opens its own topic.
        if(buttonId == R.id.buttonAboutBmi || buttonId == R.id.buttonAboutLeanWeight) {
            showHelpDialog(buttonId);
        }

		if(buttonId == R.id.buttonSaveMeasurements) {
			showSaveDialog();
		}
    }

	private void showSaveDialog() {
		ComplexMeasurementsSaveDialog dialog = new ComplexMeasurementsSaveDialog();
		dialog.setArguments(getArgumentsForSaving());
		dialog.show(getFragmentManager(), "save_dialog");
	}

	/**
	 * The keys are the dialog's public constants; the dialog reads them back with a default of 0.
	 */
	private Bundle getArgumentsForSaving() {
		Bundle arguments = new Bundle();
		arguments.putDouble(ComplexMeasurementsSaveDialog.WeightValueKey, weight);
		arguments.putDouble(ComplexMeasurementsSaveDialog.BodyFatValueKey, bodyFat);
		arguments.putDouble(ComplexMeasurementsSaveDialog.BmiValueKey, bmi);
		arguments.putDouble(ComplexMeasurementsSaveDialog.LeanWeightValueKey, leanWeight);
		return arguments;
	}
	
	protected void calculateParameters() {
		// BMI runs first and sets weight; lean weight then reads the weight field again, so both
		// results use the same current text.
		calculateBmi();
		calculateLeanWeight();
	}

	private void calculateBmi() {
		getBmiParameters();
		setBmiView();
	}
	
	private void calculateLeanWeight() {
		getLeanWeightParameters();
		setLeanWeightView();
	}

	private void getBmiParameters() {
		weight = WidgetHelper.getEditTextValue(editTextWeight, getActivity());
		User user = loginService.getLoggedInUser();
		// Height comes from the stored user profile, not from this screen.
		bmi = getBmi(weight, user.getHeight());
	}
	
	private void getLeanWeightParameters() {
		bodyFat = WidgetHelper.getEditTextValue(editTextBodyFat, getActivity());
		weight = WidgetHelper.getEditTextValue(editTextWeight, getActivity());
		leanWeight = getLeanWeight(weight, bodyFat);
	}
	
	private void setBmiView() {
		textViewBmi.setText(""+bmi);
	}
	
	private void setLeanWeightView() {
		textViewLeanWeight.setText(""+leanWeight);
	}
	
	private double getBmi(double weight, double height) {
		// A new factory is built on each call, so the logged-in user's current settings are read
		// every time.
		ComplexMeasurementCalculatorFactory calculatorFactory = new ComplexMeasurementCalculatorFactory(loginService);
		IBmiCalculator bmiCalculator = calculatorFactory.createBmiCalculator();
		double bmiValue = bmiCalculator.calculate(weight, height);
		// new BigDecimal(double) keeps the exact binary value and HALF_UP then cuts it to two
		// decimals, so a BMI of 24.2810 shows as 24.28.
		return new BigDecimal(bmiValue).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
	
	private double getLeanWeight(double weight, double bodyFat) {
		LeanWeightCalculator leanWeightCalculator = new LeanWeightCalculator();
		double leanWeightValue = leanWeightCalculator.calculate(weight, bodyFat);
		// Same two-decimal HALF_UP rounding as BMI, so 69.996 becomes 70.0.
		return new BigDecimal(leanWeightValue).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

}
