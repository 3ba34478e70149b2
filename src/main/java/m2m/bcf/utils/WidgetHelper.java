/*
 * Static helpers that read a Calendar from a DatePicker and a double from an EditText. Empty input
 * becomes an error with a localized message.
 */
package m2m.bcf.utils;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import m2m.bcf.R;
import m2m.bcf.model.infrastructure.CalendarHelper;

public class WidgetHelper {

    public static Calendar getDate(DatePicker datePicker)
    {
        // DatePicker.getMonth() is zero-based and is passed to CalendarHelper unchanged.
        return CalendarHelper.createCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }

    public static double getEditTextValue(EditText editText, Context context) {
        // Every comma becomes a dot, so "3,5" parses as 3.5, while "1,000.5" becomes "1.000.5" and
        // fails to parse.
        String resultStr = editText.getText().toString().replace(",", ".");
        // Only truly empty text throws here; whitespace-only or other unparsable text throws
        // NumberFormatException in convertStringToDouble.
        if (resultStr.length() == 0) {
            throw new RuntimeException(context.getString(R.string.error_fields_not_set));
        }

        return convertStringToDouble(resultStr);
    }

    /**
     * Unparsable text throws NumberFormatException.
     */
    public static double convertStringToDouble(String string) {
        return Double.parseDouble(string);
    }
}
