/*
 * Gathers the Android lookups that the user edit screen needs: intent extras, toast messages,
 * number parsing through WidgetHelper, and the localized strings for units. It keeps only the
 * activity, which it uses as the context.
 */
package m2m.bcf.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Arrays;

import m2m.bcf.R;
import m2m.bcf.model.types.MeasurementUnit;
import m2m.bcf.user.request.LaunchRequest;
import m2m.bcf.user.request.LaunchRequestDecision;
import m2m.bcf.utils.WidgetHelper;

/**
 * Reads the launch extras and the unit strings for UserEditActivity.
 */
public class UserEditActivityHelper {
    private final Activity activity;

    public UserEditActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public int getElementForEditId(Intent intent) {
        // Returns -1 when the intent has no field id extra.
        return intent.getIntExtra(UserEditActivity.ExtraFieldId, -1);
    }

    /**
     * A missing extra means creation, as in MeasurementEditDialog.
     */
    public LaunchRequest getLaunchRequest(Intent intent) {
        int launchRequest = intent.getIntExtra(LaunchRequestDecision.LaunchRequestKey, LaunchRequestDecision.LaunchRequestCreate);
        return LaunchRequestDecision.getLaunchRequest(launchRequest);
    }

    public void showError(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }

    public double getDouble(EditText editText) {
        // Parsing and the handling of bad text are left to WidgetHelper, which also gets the
        // activity.
        return WidgetHelper.getEditTextValue(editText, activity);
    }

    public MeasurementUnit getMeasurementSystem(String measurementSystem) {
        // Compares against the localized imperial label, so anything else, null or a metric label
        // included, yields Metric.
        return getImperialSystemString().equals(measurementSystem) ? MeasurementUnit.Imperial : MeasurementUnit.Metric;
    }

    public String getMetricSystemString() {
        return activity.getString(R.string.measurement_system_metric);
    }

    public String getImperialSystemString() {
        return activity.getString(R.string.measurement_system_imperial);
    }

    public String[] getMeasurementSystemStrings() {
        // Metric comes first, so spinner index 0 means metric and index 1 means imperial, as
        // App.createUser assumes.
        return new String[] { getMetricSystemString(), getImperialSystemString() };
    }

    public int getIndexInArray(String[] array, String value) {
        // Returns -1 when the value is absent; matching uses equals, so a null value finds a null
        // element.
        return Arrays.asList(array).indexOf(value);
    }

    public String getInchesString() {
        return activity.getString(R.string.inches);
    }

    public String getCentimetersString() {
        return activity.getString(R.string.centimeters);
    }
}
