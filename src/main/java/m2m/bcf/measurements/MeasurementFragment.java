/*
 * Base for the measurement pages. onCreateView injects dependencies, inflates the subclass's
 * layout, creates the shared measurements holder and then lets the subclass initialize. The helper
 * methods move entered values between EditText fields and the holder. They also pick girth unit
 * text from the logged-in user's preferred unit system.
 */
package m2m.bcf.measurements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.types.MeasurementUnit;
import m2m.bcf.pager.UpdateObservingPage;
import m2m.bcf.utils.WidgetHelper;

public abstract class MeasurementFragment extends UpdateObservingPage {

    @Inject protected ILoginService userProvider;

    protected IntermediateMeasurementsHolder intermediateMeasurementsHolder;

    @Override public View onCreateView(LayoutInflater inflater,	ViewGroup container,	Bundle savedInstanceState) {     
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection happens before initialize, so userProvider and the subclass's injected fields
        // are ready when subclasses use them.
        BodyControlApplication.getInstance().inject(this);

        // Inflated with no parent, so layout parameters from the root element of the layout are
        // not applied against the container.
        View rootView = inflater.inflate(getLayoutId(), null);

        intermediateMeasurementsHolder = new IntermediateMeasurementsHolder(getActivity());
        initialize(rootView);

        return rootView;
    }

    protected abstract void initialize(View rootView);

    protected abstract int getLayoutId();

    protected void setUnitOrValueIfNotZero(EditText editText, IntermediateMeasurement measurement, String unit) {
        double value = intermediateMeasurementsHolder.getMeasurement(measurement);
        // A stored 0 means nothing was entered, so the field shows the unit as a hint instead. A
        // stored 12.5 is shown as the text "12.5".
        if(value == 0) {
            editText.setHint(unit);
        } else {
            editText.setText(""+value);
        }
    }

    protected double getValueAndSave(EditText editText, IntermediateMeasurement measurement) {
        double value = getNumberEditTextValue(editText);
        // The value is saved before it is returned, even when it is 0.
        intermediateMeasurementsHolder.setMeasurement(measurement, value);
        return value;
    }

    protected double getNumberEditTextValue(EditText editText) {
        return WidgetHelper.getEditTextValue(editText, getActivity());
    }

    protected String getGirthMeasurementUnit() {
        int measurementsUnitId = getTapeHintUnitId();
        return " " + getResources().getString(measurementsUnitId);
    }

    protected int getTapeHintUnitId() {
        // Uses R.string.cm for Metric and R.string.in for any other unit.
        return (getPreferredMeasurementUnit() == MeasurementUnit.Metric) ? R.string.cm : R.string.in;
    }

    protected MeasurementUnit getPreferredMeasurementUnit() {
        return getUser().getPreferredMeasurementUnit();
    }

    protected User getUser() {
        // Every unit lookup goes through the currently logged-in user.
        return userProvider.getLoggedInUser();
    }
}
