/*
 * Shows the logged-in user's basal metabolic rate and daily calorie needs from a weight field and
 * an activity-level spinner. initialize wires the result views, then the spinner, then the weight
 * field, which is prefilled with the last weight measurement. Weight edits and spinner selections
 * both reach the base class's afterTextChanged, and calculateParameters reads the weight and fills
 * both result views from it, the user's age, gender and height, and the current activity factor.
 * The chosen spinner position is kept in shared preferences so it is restored on later visits.
 */
package m2m.bcf.measurements.recommendations;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import m2m.bcf.R;
import m2m.bcf.measurements.AutomaticCalculatorFragment;
import m2m.bcf.model.calories.ActivityFactor;
import m2m.bcf.model.calories.BasicMetabolicRateCalculator;
import m2m.bcf.model.calories.DailyCalorieNeedsCalculator;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.utils.WidgetHelper;

public class DailyCaloriesCalculatorFragment extends AutomaticCalculatorFragment 
implements AdapterView.OnItemSelectedListener{	
	private ActivityFactorSpinnerWrapper activityFactorSpinner;
	/**
	 * Factor used by calculateCalories; set in initSpinner and again on every spinner selection.
	 */
	ActivityFactor activityFactor;
	User currentUser;
	private EditText weight;
	private TextView bmr;
	private TextView dailyCalories;
	/**
	 * Written by calculateParameters before either calculator reads it through
	 * setBmrCalculatorParameters.
	 */
	private double weightValue;
	
	/**
	 * Preference key holding the last selected spinner position.
	 */
	private static final String selectedActivityFactorPosition = "selected_activity_position";
	
	@Override
	protected int getLayoutId() {
		return R.layout.bmr_and_calories;
	}

	@Override
	protected void initialize(View rootView) {		
		// Read once here; age, gender and height for every calculation come from this user.
		currentUser = loginService.getLoggedInUser();
		
		initButtons(rootView);
		bmr = (TextView)rootView.findViewById(R.id.textViewBmrValue);
		dailyCalories = (TextView)rootView.findViewById(R.id.textViewDailyCaloriesValue);
		
		weight = (EditText)rootView.findViewById(R.id.editTextWeight);
		// The spinner is set up after the views it calculates into, as setSelection may report a
		// selection at once, and before the weight text, so that activityFactor is set before that
		// text can start a calculation.
		initSpinner(rootView);
		setWeight();		
	}
	
	private void setWeight() {
		// The listener is added before setText, so a prefilled weight also goes through
		// afterTextChanged.
		weight.addTextChangedListener(this);
		
		Measurement measurement = measurementService.getLastMeasurement(
				loginService.getLoggedInUser(), MeasurementType.Weight);
		
		// Null when no weight has been recorded; the field then stays empty.
		if(measurement != null){
			weight.setText(String.valueOf(measurement.getValue()));
		}
	}

	private void initSpinner(View rootView) {
		Spinner spinner = (Spinner)rootView.findViewById(R.id.spinnerActivityFactor);
		spinner.setOnItemSelectedListener(this);
		
		activityFactorSpinner = new ActivityFactorSpinnerWrapper(spinner, getActivity(), 
				new ActivityFactorStringProvider(getActivity()));
		
		// Restores the saved position, which is 1 when nothing is saved, the lightly active entry
		// in the provider's order.
		spinner.setSelection(getSavedSelectedActivityFactorPosition());
		// Sets the factor directly rather than waiting for onItemSelected, so it is never null
		// when the weight text arrives.
		activityFactor = activityFactorSpinner.getSelectedTypeByPosition(spinner.getSelectedItemPosition());
	}
	
	private void initButtons(View rootView) {
		rootView.findViewById(R.id.buttonAboutBmr).setOnClickListener(this);
		rootView.findViewById(R.id.buttonAboutDailyCalories).setOnClickListener(this);
	}
	
	@Override
	protected void processClick(int buttonId) {
		showHelpDialog(buttonId);		
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
			int position, long id) {
		// Each selection is also saved, including any selection reported as a result of the
		// restore in initSpinner.
		activityFactor = activityFactorSpinner.getSelectedTypeByPosition(position);
		saveSelectedActivityFactorPosition(position);
		
		// Recalculates as a weight change does, so an empty field shows its error.
		afterTextChanged(weight.getText());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {}
	
	public void saveSelectedActivityFactorPosition(int position){
		// This must use the same file name and key as getSavedSelectedActivityFactorPosition. commit()
		// writes synchronously.
		SharedPreferences preferences = getActivity().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(selectedActivityFactorPosition, position);
		editor.commit();
	}
	
	public int getSavedSelectedActivityFactorPosition(){
		SharedPreferences preferences = getActivity().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		// The default of 1 applies until saveSelectedActivityFactorPosition has run once.
		return preferences.getInt(selectedActivityFactorPosition, 1);
	}	

	@Override
	protected void calculateParameters() {
		weightValue = WidgetHelper.getEditTextValue(weight, getActivity());
		calculateBmr();
		calculateCalories();
		
	}

	private void calculateBmr() {
		BasicMetabolicRateCalculator bmrCalculator = new BasicMetabolicRateCalculator();
		setBmrCalculatorParameters(bmrCalculator);
		
		// The cast truncates toward zero, so 1650.9 is shown as 1650.
		int result = (int)bmrCalculator.calculate();
		bmr.setText(result + "");		
	}
	
	private void calculateCalories() {
		DailyCalorieNeedsCalculator caloriesCalculator = new DailyCalorieNeedsCalculator();
		// DailyCalorieNeedsCalculator is passed where a BasicMetabolicRateCalculator is expected,
		// so it gets the same four inputs as the BMR calculation before the activity factor is
		// added.
		setBmrCalculatorParameters(caloriesCalculator);	
		caloriesCalculator.setActivityFactor(activityFactor);
		
		int result = (int)caloriesCalculator.calculate();
		dailyCalories.setText(result + "");
	}
	
	/**
	 * Shared by both calculations so they always use identical age, gender, height and weight.
	 */
	private void setBmrCalculatorParameters(BasicMetabolicRateCalculator calculator){
		calculator.setAge(currentUser.getAge());
		calculator.setGender(currentUser.getGender());
		calculator.setHeight(currentUser.getHeight());
		calculator.setWeight(weightValue);
	}
}
