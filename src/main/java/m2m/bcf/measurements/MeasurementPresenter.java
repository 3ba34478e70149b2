/*
 * Formats a stored Measurement as display text. The value is shown with one decimal and the date
 * as day/month/year. getFullRepresentation joins value, date and the measurement's notes with
 * single spaces.
 */
package m2m.bcf.measurements;

import android.os.Build;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

import m2m.bcf.model.entities.Measurement;

public class MeasurementPresenter {
    Measurement measurement;

    public MeasurementPresenter(Measurement measurement) {
        this.measurement = measurement;
    }

    public String getFullRepresentation() {
        return getValueRepresentation() + " " + getDateRepresentation() + " " + measurement.getNotes();
    }

    public String getDateRepresentation() {
        Calendar date = measurement.getDateOfMeasurement();
        // Day and year are plain numbers. For example, day 5 with Calendar.MONTH 2 gives "5/Mar/"
        // plus the year in an English locale, or "5/3/" on older devices.
        String result = date.get(Calendar.DAY_OF_MONTH) + "/";
        result += getMonthString(date) + "/";
        result += date.get(Calendar.YEAR);
        return result;
    }

    private String getMonthString(Calendar date) {
        // getDisplayName needs API level 9. Older devices get the month number; Calendar.MONTH is
        // zero-based, so one is added.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) ?
               date.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) :
               "" + (date.get(Calendar.MONTH) + 1);
    }

    public String getValueRepresentation() {
        return getValueRepresentation(measurement.getValue());
    }

    public static String getValueRepresentation(double value) {
        String valueStr = "";

        try {
            // "#0.0" always prints one decimal and at least one integer digit, so 12.34 becomes
            // "12.3" and 0.04 becomes "0.0". The decimal separator follows the default locale. If
            // formatting fails, the message is logged and an empty string is returned.
            DecimalFormat formatter =	new DecimalFormat("#0.0");
            valueStr = formatter.format(value);
        } catch (Exception e) {
            Log.d("Exception", String.valueOf(e.getMessage()));
        }

        return valueStr;
    }
}
