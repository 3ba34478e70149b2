/*
 * Durnin body-fat screen. It binds four skin-fold fields (biceps, triceps, suprailiac,
 * subscapular) and fills them on setup using the caliper unit. On calculate it passes the user's
 * age and gender, plus each field's value, into the Durnin calculator from the factory. Each field
 * is read through getValueAndSave with the same IntermediateMeasurement key that was used when
 * filling it.
 */
package m2m.bcf.measurements.bodyfat.calculator.fragment;

import android.widget.EditText;

import m2m.bcf.R;
import m2m.bcf.measurements.IntermediateMeasurement;
import m2m.bcf.model.bodyfat.BodyFatCalculationMethod;
import m2m.bcf.model.bodyfat.calculators.DurninCalculator.IDurninCalculator;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculator;
import m2m.bcf.model.entities.User;

public class DurninCalculatorFragment extends BodyFatCalculatorFragment {
    EditText biceps, triceps, suprailiac, subscapular;

    @Override
    protected int getLayoutId() {
        return R.layout.durnin_calculator;
    }

    @Override
    protected void initViews() {
        triceps = (EditText) getView().findViewById(R.id.editTextTriceps);
        biceps = (EditText) getView().findViewById(R.id.editTextBiceps);
        subscapular = (EditText) getView().findViewById(R.id.editTextSubscapular);
        suprailiac = (EditText) getView().findViewById(R.id.editTextSuprailiac);
    }

    @Override
    protected void setViews() {
        setMeasurementHints();
    }

    private void setMeasurementHints() {

        // All four sites share the caliper unit, which is fetched once.
        String unit = getCaliperMeasurementUnit();
        setUnitOrValueIfNotZero(biceps, IntermediateMeasurement.BicepsSkinFold, unit);
        setUnitOrValueIfNotZero(triceps, IntermediateMeasurement.TricepsSkinFold, unit);
        setUnitOrValueIfNotZero(suprailiac, IntermediateMeasurement.SuprailiacSkinFold, unit);
        setUnitOrValueIfNotZero(subscapular, IntermediateMeasurement.SubscapularSkinFold, unit);
    }

    @Override
    protected IBodyFatCalculator createCalculator() {
        return calculatorFactory.createCalculator(BodyFatCalculationMethod.Durnin);
    }

    @Override
    public void showHelp() {
        showHelpDialog(R.id.buttonCaliperMeasurementInfo);
    }

    @Override
    protected void initButtons(){
        // The base class's buttons are set up first, then one button per skin-fold site.
        super.initButtons();
        initButton(R.id.buttonBiceps);
        initButton(R.id.buttonTriceps);
        initButton(R.id.buttonSubscapular);
        initButton(R.id.buttonSuprailiac);
    }

    @Override
    protected double calculate(){
        // The cast holds only if the factory returns an IDurninCalculator for the Durnin method;
        // otherwise it throws ClassCastException.
        IDurninCalculator durninCalculator = (IDurninCalculator) calculator;
        User user = getUser();
        // Age and gender are read from the user on every calculation rather than stored, so they
        // follow the current profile.
        durninCalculator.setAge(user.getAge());
        durninCalculator.setGender(user.getGender());

        durninCalculator.setTricep(getValueAndSave(triceps, IntermediateMeasurement.TricepsSkinFold));
        durninCalculator.setBicep(getValueAndSave(biceps, IntermediateMeasurement.BicepsSkinFold));
        durninCalculator.setSubscapular(getValueAndSave(subscapular, IntermediateMeasurement.SubscapularSkinFold));
        durninCalculator.setSuprailiac(getValueAndSave(suprailiac, IntermediateMeasurement.SuprailiacSkinFold));

        return calculator.calculate();
    }
}
