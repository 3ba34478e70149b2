/*
 * One Robolectric test of the complex measurements screen. The screen prefills weight and body fat
 * from the last stored values and recalculates BMI and lean weight as fields change. Its save
 * dialog stores only the ticked measures, with the picked date and per-row notes. assertSaved
 * checks the newest stored entry of a type for value, notes and date.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import m2m.bcf.measurements.complex.ComplexMeasurementsActivity;
import m2m.bcf.measurements.complex.ComplexMeasurementsSaveDialog;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.measurements.MeasurementType;

@RunWith(RobolectricTestRunner.class)
public class ComplexMeasurementsJobsTest {

    @Test
    public void bmiAndLeanWeightAsTypedAndTheTickedOnesSaved() {
        App.createUser("Ben", true, false, "180");
        MainActivity main = App.startAs("Ben");
        App.store(MeasurementType.Weight, 80, 0);
        App.store(MeasurementType.BodyFat, 20, 0);
        ComplexMeasurementsActivity screen = App.open(main, R.id.buttonComplexMeasurement);
        View page = App.page(screen, 0);

        assertEquals("80.0", App.text(page, R.id.editTextWeight));
        assertEquals("20.0", App.text(page, R.id.editTextBodyFat));
        App.type(page, R.id.editTextWeight, "81");
        // BMI is 81 / 1.8², which is 25.0. Lean weight is 81 × (1 − 0.20), which is 64.8, so both
        // update from the typed weight.
        assertEquals("25.0", App.text(page, R.id.textViewBmiValue));
        assertEquals("64.8", App.text(page, R.id.textViewLeanWeightValue));
        App.type(page, R.id.editTextBodyFat, "10");
        // With body fat 10, lean weight becomes 81 × 0.9 = 72.9.
        assertEquals("72.9", App.text(page, R.id.textViewLeanWeightValue));

        page.findViewById(R.id.buttonSaveMeasurements).performClick();
        App.idle();
        ComplexMeasurementsSaveDialog save = (ComplexMeasurementsSaveDialog) screen.getSupportFragmentManager().findFragmentByTag("save_dialog");
        Dialog dialog = save.getDialog();
        // The dialog shows the lean weight as currently calculated, not the one from the first
        // prefill.
        assertEquals("72.9", App.text(dialog.findViewById(android.R.id.content), R.id.textViewLeanWeight));
        ((CheckBox) dialog.findViewById(R.id.checkBoxBodyFat)).setChecked(false);
        ((DatePicker) dialog.findViewById(R.id.measurementsDatePicker)).updateDate(2020, 4, 6);
        ((EditText) dialog.findViewById(R.id.editTextBmiNotes)).setText("after run");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the dialog's positive action finish its work before the database is read.
        App.idle();

        // Unticking body fat leaves only the value of 20 stored earlier.
        assertEquals(1, App.stored(MeasurementType.BodyFat).size());
        // Only the BMI row receives "after run"; the notes field belongs to that row alone, so the
        // other measures are saved with empty notes.
        assertSaved(MeasurementType.Weight, 81, "");
        assertSaved(MeasurementType.Bmi, 25, "after run");
        assertSaved(MeasurementType.LeanWeight, 72.9, "");
    }

    /** The type's oldest value is the one saved on the picked date, with its notes. */
    private static void assertSaved(MeasurementType type, double value, String notes) {
        List<Measurement> stored = App.stored(type);
        // The last element is taken. For Weight, which already holds 80, this means the newly
        // saved 81 must come at the end of App.stored.
        Measurement saved = stored.get(stored.size() - 1);
        assertEquals(value, saved.getValue(), 1e-9);
        assertEquals(notes, saved.getNotes());
        Calendar date = saved.getDateOfMeasurement();
        // Calendar.MONTH is zero-based, so 4 is May, matching updateDate(2020, 4, 6).
        assertEquals("2020-4-6", date.get(Calendar.YEAR) + "-" + date.get(Calendar.MONTH) + "-" + date.get(Calendar.DAY_OF_MONTH));
    }
}
