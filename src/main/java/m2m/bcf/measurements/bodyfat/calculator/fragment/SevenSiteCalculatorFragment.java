/*
 * Collects the seven skinfold readings for the seven-site body-fat method, pre-fills each field
 * from earlier input, and feeds the readings together with the logged-in user's age into the
 * calculator built by createCalculator. The base fragment supplies the shared pieces used here:
 * the calculator field, the factory, loginService, the caliper unit and the save-as-you-read
 * helper. calculate depends on the calculator being the seven-site type from createCalculator, and
 * on the view fields having been looked up by initViews beforehand.
 */
package m2m.bcf.measurements.bodyfat.calculator.fragment;

import android.widget.EditText;

import m2m.bcf.R;
import m2m.bcf.measurements.IntermediateMeasurement;
import m2m.bcf.model.bodyfat.BodyFatCalculationMethod;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;
import m2m.bcf.model.bodyfat.calculators.SevenSite.ISevenSiteCalculator;
import m2m.bcf.model.entities.User;

public class SevenSiteCalculatorFragment extends BodyFatCalculatorFragment {

	/**
	 * One input per skinfold site; each pairs with the IntermediateMeasurement key of the same
	 * site in setMeasurementHints and calculate.
	 */
	EditText chest;
	EditText abdominal;
	EditText thigh;
	EditText triceps;
	EditText subscapular;
	EditText suprailiac;
	EditText axilla;
	
	@Override
	protected int getLayoutId() {
		return R.layout.seven_site_calculator;
	}
	
	@Override
	protected void initViews() {
		chest = (EditText) getView().findViewById(R.id.editTextChest);
		abdominal = (EditText) getView().findViewById(R.id.editTextAbdominal);
		thigh = (EditText) getView().findViewById(R.id.editTextThigh);
		triceps = (EditText) getView().findViewById(R.id.editTextTriceps);
		subscapular = (EditText) getView().findViewById(R.id.editTextSubscapular);
		suprailiac = (EditText) getView().findViewById(R.id.editTextSuprailiac);
		axilla = (EditText) getView().findViewById(R.id.editTextAxilla);
	}
	
	@Override
	protected void setViews() {
		setMeasurementHints();
	}

	/**
	 * All seven fields share one caliper unit, fetched once, and each uses its own
	 * IntermediateMeasurement key so a stored reading goes back into the matching site.
	 */
	private void setMeasurementHints() {
		String unit = getCaliperMeasurementUnit();
		setUnitOrValueIfNotZero(chest, IntermediateMeasurement.ChestSkinFold, unit);
		setUnitOrValueIfNotZero(abdominal, IntermediateMeasurement.AbdominalSkinFold, unit);
		setUnitOrValueIfNotZero(thigh, IntermediateMeasurement.ThighSkinFold, unit);
		setUnitOrValueIfNotZero(triceps, IntermediateMeasurement.TricepsSkinFold, unit);
		setUnitOrValueIfNotZero(subscapular, IntermediateMeasurement.SubscapularSkinFold, unit);
		setUnitOrValueIfNotZero(suprailiac, IntermediateMeasurement.SuprailiacSkinFold, unit);
		setUnitOrValueIfNotZero(axilla, IntermediateMeasurement.AxillaSkinFold, unit);
	}
	
	@Override
	protected void initButtons() {
		// The base buttons are set up first so the fragment keeps them, and then one button is
		// added per site.
		super.initButtons();
		initButton(R.id.buttonChest);
		initButton(R.id.buttonAbdominal);
		initButton(R.id.buttonThigh);
		initButton(R.id.buttonTriceps);
		initButton(R.id.buttonSubscapular);
		initButton(R.id.buttonSuprailiac);
		initButton(R.id.buttonAxilla);
	}
	
	@Override
	protected double calculate() {
		ISevenSiteCalculator sevenSiteCalculator = (ISevenSiteCalculator) calculator;
		
		User user = loginService.getLoggedInUser();
		// Age is set on the same instance before the folds, so a single calculate() call sees all
		// inputs.
		sevenSiteCalculator.setAge(user.getAge());
		
		// Each reading goes through getValueAndSave with its site key, the same key
		// setMeasurementHints reads back, so values typed here can reappear next time.
		double chest = getValueAndSave(this.chest, IntermediateMeasurement.ChestSkinFold);
		double abdominal = getValueAndSave(this.abdominal, IntermediateMeasurement.AbdominalSkinFold);
		double thigh = getValueAndSave(this.thigh, IntermediateMeasurement.ThighSkinFold);
		double triceps = getValueAndSave(this.triceps, IntermediateMeasurement.TricepsSkinFold);
		double subscapular = getValueAndSave(this.subscapular, IntermediateMeasurement.SubscapularSkinFold);
		double suprailiac = getValueAndSave(this.suprailiac, IntermediateMeasurement.SuprailiacSkinFold);
		double axilla = getValueAndSave(this.axilla, IntermediateMeasurement.AxillaSkinFold);
		
		sevenSiteCalculator.setFoldChest(chest);
		sevenSiteCalculator.setFoldAbdominal(abdominal);
		sevenSiteCalculator.setFoldThigh(thigh);
		sevenSiteCalculator.setFoldTriceps(triceps);
		sevenSiteCalculator.setFoldSubscapular(subscapular);
		sevenSiteCalculator.setFoldSuprailiac(suprailiac);
		sevenSiteCalculator.setFoldAxilla(axilla);
		
		// The call goes through the base reference, but it is the same object that just received
		// age and folds.
		return calculator.calculate();
	}

	@Override
	protected IBodyFatCalculator createCalculator() {
		return calculatorFactory.createCalculator(BodyFatCalculationMethod.SevenSite);
	}
	
	@Override
	public void showHelp() {
		showHelpDialog(R.id.buttonCaliperMeasurementInfo);
	}
	
}
