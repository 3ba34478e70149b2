/*
 * Shared base for the body-fat calculator screens. Subclasses supply the layout, the input fields,
 * the calculator and the help button. This class shows the result as a percentage in the body-fat
 * text view and opens edit dialogs typed for body-fat measurements.
 */
package m2m.bcf.measurements.bodyfat.calculator.fragment;

import android.widget.TextView;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.helpdialog.HelpDialog;
import m2m.bcf.measurements.CalculatorFragment;
import m2m.bcf.measurements.MeasurementPresenter;
import m2m.bcf.model.bodyfat.calculators.IBodyFatCalculatorFactory;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.statistics.dialogs.MeasurementEditDialog;

public abstract class BodyFatCalculatorFragment extends CalculatorFragment {
    @Inject
    IBodyFatCalculatorFactory calculatorFactory;
    @Override
    protected MeasurementEditDialog createEditDialog() {
        return new MeasurementEditDialog(MeasurementType.BodyFat);
    }

    @Override
    protected void setResultingMeasurement(double measurement) {
        String bodyFat = MeasurementPresenter.getValueRepresentation(measurement);
        bodyFat += "%";
        getBodyFatView().setText(bodyFat);
    }

    protected TextView getBodyFatView() {
        // The view is looked up on each call, so the fragment's view must already exist.
        return (TextView) getView().findViewById(R.id.textViewBodyFat);
    }

    protected void showHelpDialog(int callerButtonId) {
        // The caller's button id picks which help dialog is shown.
        HelpDialog dialog = HelpDialog.getHelpDialog(callerButtonId);
        dialog.show(getFragmentManager(), "help");
    }

    public abstract void showHelp();
}
