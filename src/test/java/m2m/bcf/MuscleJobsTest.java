/*
 * Robolectric tests for the muscles screen. Page 0 computes skeletal muscle mass from three fold
 * and girth pairs, profile height, age and a chosen race. It saves the shown value through the
 * edit dialog and keeps the race for the next visit. Page 1 stores each non-empty girth as its own
 * measurement, with one shared date and notes. assertStored checks one such entry.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import m2m.bcf.measurements.muscle.MusclesActivity;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.measurements.MeasurementType;

@RunWith(RobolectricTestRunner.class)
public class MuscleJobsTest {

    @Test
    public void muscleMassFromFoldsGirthsAndTheRememberedRace() {
        // The age of 30 enters the expected value as −0.048 × 30.
        App.createUser("Leo", true, false, "180", 30);
        MainActivity main = App.startAs("Leo");
        MusclesActivity screen = App.open(main, R.id.buttonMuscles);
        View page = App.page(screen, 0);
        // The height is prefilled from the profile in centimetres.
        assertEquals("180.0", App.text(page, R.id.editTextHeight));
        App.type(page, R.id.editTextThigh, "10");
        App.type(page, R.id.editTextThighGirth, "55");
        App.type(page, R.id.editTextTriceps, "8");
        App.type(page, R.id.editTextShoulderGitrh, "32");
        App.type(page, R.id.editTextCalf, "7");
        App.type(page, R.id.editTextCalfGirth, "38");
        ((Spinner) page.findViewById(R.id.spinnerRace)).setSelection(2); // African American, +1.1
        // idle lets the spinner's selection listener run before calculating.
        App.idle();
        page.findViewById(R.id.buttonCalculate).performClick();

        // Each girth is corrected by π times its fold. Folds are typed in millimetres and girths
        // in centimetres, so the triceps fold of 8 becomes 0.8; for example, the arm is 32 − 2.513
        // ≈ 29.49.
        double arm = 32 - Math.PI * 0.8, thigh = 55 - Math.PI * 1.0, calf = 38 - Math.PI * 0.7;
        // Height enters as 1.8 metres. The constant terms, including the 1.1 for spinner position
        // 2, are added after the girth term.
        double mass = 1.8 * (0.00744 * arm * arm + 0.00088 * thigh * thigh + 0.00441 * calf * calf)
                + 2.4 - 0.048 * 30 + 1.1 + 7.8;
        double shown = Double.parseDouble(App.text(page, R.id.textViewMuscleMass));
        // The screen shows one decimal, so the expected value is allowed a 0.05 difference.
        assertEquals(mass, shown, 0.05);

        page.findViewById(R.id.imageButtonSaveMeasurement).performClick();
        App.idle();
        Dialog edit = ((android.support.v4.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("edit dlg")).getDialog();
        // The dialog value matches the shown text exactly, rounding included.
        assertEquals(App.text(page, R.id.textViewMuscleMass), App.text(edit.findViewById(android.R.id.content), R.id.editTextMeasurementValue));
        App.type(edit.findViewById(android.R.id.content), R.id.editTextNotes, "lee");
        edit.findViewById(R.id.buttonMeasurementEditDone).performClick();
        List<Measurement> stored = App.stored(MeasurementType.SkeletalMuscleMass);
        assertEquals(1, stored.size());
        // The stored value equals the rounded, shown number, not the full-precision result.
        assertEquals(shown, stored.get(0).getValue(), 1e-9);
        assertEquals("lee", stored.get(0).getNotes());

        page = App.page(App.<MusclesActivity>open(main, R.id.buttonMuscles), 0);
        // Reopening the screen restores race position 2, so the choice is kept between visits.
        assertEquals(2, ((Spinner) page.findViewById(R.id.spinnerRace)).getSelectedItemPosition());
    }

    @Test
    public void eachNonZeroGirthIsStoredWithDateAndNotes() {
        App.createUser("Mia", false, false, "165");
        MainActivity main = App.startAs("Mia");
        View page = App.page(App.<MusclesActivity>open(main, R.id.buttonMuscles), 1);
        App.type(page, R.id.editTextNeck, "33");
        // A comma is accepted as the decimal separator, so "70,5" is stored as 70.5.
        App.type(page, R.id.editTextWaist, "70,5");
        App.type(page, R.id.editTextThigh, "56");
        ((DatePicker) page.findViewById(R.id.measurementsDatePicker)).updateDate(2021, 2, 3);
        App.type(page, R.id.editTextNotes, "tape");
        page.findViewById(R.id.buttonSave).performClick();

        assertEquals(main.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertStored(MeasurementType.Neck, 33);
        assertStored(MeasurementType.Waist, 70.5);
        assertStored(MeasurementType.Thigh, 56);
        // Fields left empty store nothing, so each of these types has no rows.
        for (MeasurementType empty : new MeasurementType[] {MeasurementType.Chest, MeasurementType.Biceps,
                MeasurementType.Forearm, MeasurementType.Buttocks, MeasurementType.Calf}) {
            assertTrue(empty.name(), App.stored(empty).isEmpty());
        }
    }

    private static void assertStored(MeasurementType type, double value) {
        List<Measurement> stored = App.stored(type);
        assertEquals(1, stored.size());
        assertEquals(value, stored.get(0).getValue(), 1e-9);
        assertEquals("tape", stored.get(0).getNotes());
        Calendar date = stored.get(0).getDateOfMeasurement();
        // Calendar.MONTH is zero-based, matching the month passed to updateDate.
        assertEquals("2021-2-3", date.get(Calendar.YEAR) + "-" + date.get(Calendar.MONTH) + "-" + date.get(Calendar.DAY_OF_MONTH));
    }
}
