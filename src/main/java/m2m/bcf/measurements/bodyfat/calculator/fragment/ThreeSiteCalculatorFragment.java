/*
 * Three-site counterpart of the seven-site fragment: it reads thigh, triceps and suprailiac
 * skinfolds, pre-fills them through the shared caliper-unit helper, and hands them with the user's
 * age to the three-site calculator. The base class owns the calculator, factory and login service,
 * and calls initViews before setViews and calculate use the fields.
 */
package m2m.bcf.measurements.bodyfat.calculator.fragment;

import android.widget.EditText;

import m2m.bcf.R;
import m2m.bcf.measurements.IntermediateMeasurement;
import m2m.bcf.model.bodyfat.BodyFatCalculationMethod;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;
import m2m.bcf.model.bodyfat.calculators.ThreeSite.IThreeSiteCalculator;
import m2m.bcf.model.entities.User;

public class ThreeSiteCalculatorFragment extends BodyFatCalculatorFragment {

	EditText thigh;
	EditText triceps;
	EditText suprailiac;
	
	@Override
	protected int getLayoutId() {
		return R.layout.three_site_calculator;
	}

	@Override
	protected void initViews() {
		// These lookups need the inflated view; before it exists getView() is null.
		thigh = (EditText) getView().findViewById(R.id.editTextThigh);
		triceps = (EditText) getView().findViewById(R.id.editTextTriceps);
		suprailiac = (EditText) getView().findViewById(R.id.editTextSuprailiac);
	}

	@Override
	protected void setViews() {
		// One unit string serves all three fields, and each field is matched to its own
		// IntermediateMeasurement key.
		String unit = getCaliperMeasurementUnit();
		setUnitOrValueIfNotZero(thigh, IntermediateMeasurement.ThighSkinFold, unit);
		setUnitOrValueIfNotZero(triceps, IntermediateMeasurement.TricepsSkinFold, unit);
		setUnitOrValueIfNotZero(suprailiac, IntermediateMeasurement.SuprailiacSkinFold, unit);
	}
	
	@Override
	protected void initButtons() {
		// Calling super first keeps the base buttons, and the three site buttons are added after
		// them.
		super.initButtons();
		initButton(R.id.buttonThigh);
		initButton(R.id.buttonTriceps);
		initButton(R.id.buttonSuprailiac);
	}
	
	@Override
	protected double calculate() {
		// This only works when createCalculator produced the ThreeSite type; otherwise the cast
		// throws ClassCastException.
		IThreeSiteCalculator threeSiteCalculator = (IThreeSiteCalculator) calculator;
		
		User user = loginService.getLoggedInUser();
		threeSiteCalculator.setAge(user.getAge());
		
		// Reading and saving happen together per site, so the stored values match exactly what is
		// sent to the calculator below.
		double foldThigh = getValueAndSave(thigh, IntermediateMeasurement.ThighSkinFold);
		double foldTriceps = getValueAndSave(triceps, IntermediateMeasurement.TricepsSkinFold);
		double foldSuprailiac = getValueAndSave(suprailiac, IntermediateMeasurement.SuprailiacSkinFold);
		
		threeSiteCalculator.setFoldThigh(foldThigh);
		threeSiteCalculator.setFoldTriceps(foldTriceps);
		threeSiteCalculator.setFoldSuprailiac(foldSuprailiac);
		
		return calculator.calculate();
	}
	
	@Override
	protected IBodyFatCalculator createCalculator() {
		return calculatorFactory.createCalculator(BodyFatCalculationMethod.ThreeSite);
	}
	
	@Override
	public void showHelp() {
		showHelpDialog(R.id.buttonCaliperMeasurementInfo);
	}
}
