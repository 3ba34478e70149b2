/*
 * Base for the calculator pages: it builds the page's calculator, wires the calculate and save
 * buttons, and turns a calculation into an offer to save it. The order comes from the fragment
 * lifecycle. MeasurementFragment.onCreateView calls initialize, which creates the calculator.
 * onViewCreated then wires the buttons and runs initViews followed by setViews. Pressing calculate
 * stores the result in lastCalculatedValue, shows the save button and displays the result.
 * Pressing save opens the subclass's edit dialog with that value. Subclasses supply the layout,
 * views, calculator, formula and dialog through the abstract methods.
 */
package m2m.bcf.measurements;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.helpdialog.HelpDialog;
import m2m.bcf.model.ICalculator;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.types.MeasurementUnit;
import m2m.bcf.statistics.dialogs.MeasurementEditDialog;
import m2m.bcf.user.request.LaunchRequestDecision;

public abstract class CalculatorFragment extends MeasurementFragment implements View.OnClickListener {

    protected ICalculator calculator;

    protected ImageButton saveResultButton;

    /**
     * Last result of calculate(). It starts at 0, and saveMeasurement rejects 0 or any negative
     * value, so saving before a valid calculation shows the bad-value error.
     */
    protected double lastCalculatedValue = 0;

    @Inject protected ILoginService loginService;

    /**
     * Runs inside MeasurementFragment.onCreateView before the view is returned, so the calculator
     * already exists when onViewCreated calls setViews.
     */
    @Override protected void initialize(View rootView) {
        setCalculator();
        intermediateMeasurementsHolder = new IntermediateMeasurementsHolder(getActivity());
    }

    protected void setCalculator() {
        calculator = createCalculator();
    }	

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the inflated root only once onCreateView has returned, so the buttons
        // are looked up here rather than in initialize. initViews must run before setViews fills
        // the views.
        initButtons();
        initViews();
        setViews();
    }

    @Override public void onResume() {
        super.onResume();    
        // Refills the views each time the page resumes, not only when it is first created.
        setViews();
    }

    @Override public void notifyMe() {
        setViews();
    }

    protected void initButtons() {
        Button calculate = (Button) getView().findViewById(R.id.buttonCalculate);
        calculate.setOnClickListener(this);

        saveResultButton = (ImageButton) getView().findViewById(R.id.imageButtonSaveMeasurement);
        saveResultButton.setOnClickListener(this);
        // hidden until a value has been calculated
        saveResultButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Gives the button with this id a listener that opens the help dialog chosen by that same id.
     */
    protected void initButton(int buttonId) {
        Button button = (Button) getView().findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View button) {
                HelpDialog dialog = HelpDialog.getHelpDialog(button.getId());
                dialog.show(getFragmentManager(), "help");

            }
        });
    }

    @Override public void onClick(View button) {
        try {
            // Any exception thrown by a click handler becomes a long toast showing its message,
            // for example the bad-value error from saveMeasurement.
            processClick(button);
        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    protected void processClick(View button) {
        // Clicks from any view other than these two buttons are ignored.
        switch(button.getId()) {
        case R.id.buttonCalculate:
            calculateMeasurement();
            break;
        case R.id.imageButtonSaveMeasurement:
            saveMeasurement();
            break;
        }
    }

    protected void calculateMeasurement() {
        // If calculate throws, the remaining steps are skipped, so the save button and the shown
        // result keep their earlier state.
        lastCalculatedValue = calculate();
        notifyOthersForUpdate();
        saveResultButton.setVisibility(View.VISIBLE);
        setResultingMeasurement(lastCalculatedValue);
    }

    protected void saveMeasurement() {
        if(lastCalculatedValue <= 0) {
            throw new IllegalArgumentException(getString(R.string.error_bad_value));
        }
        MeasurementEditDialog editDialog = createEditDialog();
        Bundle arguments = new Bundle();
        arguments.putDouble(MeasurementEditDialog.MeasurementValueKey, lastCalculatedValue);
        // The dialog gets the value and the create request code only through this arguments
        // Bundle.
        arguments.putInt(LaunchRequestDecision.LaunchRequestKey, LaunchRequestDecision.LaunchRequestCreate);
        editDialog.setArguments(arguments);
        editDialog.show(getFragmentManager(), "edit dlg");
    }

    protected void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    protected abstract void initViews();

    protected abstract void setViews();

    protected String getCaliperMeasurementUnit() {
        int measurementsUnitId = getCaliperMeasurementUnitId();
        // The unit text gets a leading space so it can be appended directly after a number.
        return " " + getResources().getString(measurementsUnitId);
    }

    protected int getCaliperMeasurementUnitId() {
        // Uses R.string.mm for Metric and R.string.in for any other unit.
        return (getPreferredMeasurementUnit() == MeasurementUnit.Metric) ? R.string.mm : R.string.in;
    }

    protected abstract MeasurementEditDialog createEditDialog();

    protected abstract ICalculator createCalculator();

    protected abstract double calculate();

    protected abstract void setResultingMeasurement(double value);
}
