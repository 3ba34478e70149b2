/*
 * Robolectric tests for the body fat screen opened from the main screen, covering each calculator
 * page, saving a result, rotation and help. bodyFat creates a 21-year-old profile and returns the
 * started screen. bodyFatScreen keeps the ActivityController instead, so a test can change profile
 * or recreate the activity. fill and calculate type values into a page and read the formatted
 * percentage. Pages are chosen by index through App.page, paired with calculators by the test
 * names: 0 seven-site, 1 three-site, 2 military, 3 Parillo and 4 Durnin. The expected strings are
 * the screen's one-decimal output for the stated inputs.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import m2m.bcf.measurements.bodyfat.BodyFatActivity;
import m2m.bcf.model.measurements.MeasurementType;

/** The body fat calculators, saving a result and help, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BodyFatJobsTest {

    /** Creates a user aged 21, logs in and taps the main screen's body fat button. */
    static BodyFatActivity bodyFat(String name, boolean male) {
        // The height "181" and age 21 come from the profile and feed the calculators that do not
        // ask for them.
        App.createUser(name, male, false, "181", 21);
        // Only the activity is returned, so tests that need recreate or a profile change use
        // bodyFatScreen instead.
        return App.open(App.startAs(name), R.id.buttonBfMeasurement);
    }

    /** Taps the main screen's body fat button and keeps the screen's controller. */
    static ActivityController<BodyFatActivity> bodyFatScreen(MainActivity main) {
        main.findViewById(R.id.buttonBfMeasurement).performClick();
        // The screen is built from the intent that the click actually fired, so it gets the same
        // extras as a real start. Keeping the controller allows recreate and pickUser on it.
        return Robolectric.buildActivity(BodyFatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Types the same value into every listed field in order; with no ids it does nothing.
     */
    static void fill(View page, String value, int... ids) {
        for (int id : ids) {
            App.type(page, id, value);
        }
    }

    static String calculate(View page) {
        page.findViewById(R.id.buttonCalculate).performClick();
        // The result view holds the formatted text, for example "18.8%", and not a bare number.
        return App.text(page, R.id.textViewBodyFat);
    }

    @Test
    public void sevenSiteUsesTheUsersAgeAndGender() {
        BodyFatActivity screen = bodyFat("Sam", true);
        View page = App.page(screen, 0);
        // Calculating with every field empty only shows the "fields not set" toast.
        assertEquals(screen.getString(R.string.error_fields_not_set), toastAfter(page, R.id.buttonCalculate));

        fill(page, "20", R.id.editTextChest, R.id.editTextAbdominal, R.id.editTextThigh, R.id.editTextTriceps,
                R.id.editTextSubscapular, R.id.editTextSuprailiac, R.id.editTextAxilla);
        // "2O" has a letter O in place of a zero, so the field does not parse; the toast quotes
        // the bad text and the result falls back to the zero-percent string.
        App.type(page, R.id.editTextChest, "2O");
        assertTrue(toastAfter(page, R.id.buttonCalculate).contains("2O"));
        assertEquals(screen.getString(R.string.zero_percent), App.text(page, R.id.textViewBodyFat));
        App.type(page, R.id.editTextChest, "20");
        // Seven folds of 20 each, a sum of 140, for a man aged 21 give 18.8%.
        assertEquals("18.8%", calculate(page));
    }

    @Test
    public void threeSiteForAWoman() {
        // Three folds of 20, a sum of 60, for a woman aged 21 give 25.4%.
        View page = App.page(bodyFat("Ann", false), 1);
        fill(page, "20", R.id.editTextThigh, R.id.editTextTriceps, R.id.editTextSuprailiac);
        assertEquals("25.4%", calculate(page));
    }

    @Test
    public void militaryTakesHeightFromProfileAndHipForWomen() {
        View page = App.page(bodyFat("Ann", false), 2);
        // The height is prefilled from the profile, formatted with one decimal.
        assertEquals("181.0", App.text(page, R.id.editTextHeight));
        // The hip field is shown for a woman; the next test shows that a man gets it hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.editTextHip).getVisibility());
        App.type(page, R.id.editTextWaist, "91.4");
        App.type(page, R.id.editTextNeck, "41.9");
        App.type(page, R.id.editTextHip, "87.6");
        assertEquals("22.9%", calculate(page));
    }

    @Test
    public void militaryTakesTheGenderOfAProfileChangedOnTheScreen() {
        // Both profiles share height and age, so gender is the only thing that changes the
        // military result.
        App.createUser("Sam", true, false, "181", 21);
        App.createUser("Ann", false, false, "181", 21);
        ActivityController<BodyFatActivity> screen = bodyFatScreen(App.startAs("Ann"));
        // Visiting page 2 before the switch makes the test cover a page that was already built
        // when the profile changed.
        App.page(screen.get(), 2);
        shadowOf(screen.get()).clickMenuItem(R.id.menu_change_profile);
        App.pickUser(screen, "Sam");
        View page = App.page(screen.get(), 2);
        // For Sam the hip field becomes INVISIBLE, not GONE. With the same waist and neck the
        // result drops from Ann's 22.9% to 17.8%, so the new gender reached the formula without
        // reopening the screen.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.editTextHip).getVisibility());
        App.type(page, R.id.editTextWaist, "91.4");
        App.type(page, R.id.editTextNeck, "41.9");
        assertEquals("17.8%", calculate(page));
    }

    @Test
    public void parilloPrefillsTheLastWeight() {
        App.createUser("Sam", true, false, "180");
        MainActivity main = App.startAs("Sam");
        FragmentActivity statistics = App.open(main, R.id.buttonBfStatistics);
        View list = App.page(statistics, 0);
        ((Spinner) list.findViewById(R.id.spinnerMeasurement)).setSelection(1);
        App.idle();
        list.findViewById(R.id.buttonAddNewValue).performClick();
        App.idle();
        // The statistics screen tags its edit dialog "edit dialog", while the body fat screen uses
        // "edit dlg"; each lookup must use its own screen's tag.
        View dialog = ((DialogFragment) statistics.getSupportFragmentManager().findFragmentByTag("edit dialog")).getView();
        App.type(dialog, R.id.editTextMeasurementValue, "80");
        dialog.findViewById(R.id.buttonMeasurementEditDone).performClick();

        View page = App.page(App.<BodyFatActivity>open(main, R.id.buttonBfMeasurement), 3);
        // The weight field holds the last stored weight, the 80 entered through statistics, as
        // "80.0".
        assertEquals("80.0", App.text(page, R.id.editTextWeight));
        // Nine folds of 20, a sum of 180, with a weight of 80 give 27.6%.
        fill(page, "20", R.id.editTextChest, R.id.editTextAbdominal, R.id.editTextThigh, R.id.editTextTriceps,
                R.id.editTextBiceps, R.id.editTextSubscapular, R.id.editTextSuprailiac, R.id.editTextCalf,
                R.id.editTextLowerBack);
        assertEquals("27.6%", calculate(page));
    }

    @Test
    public void durninForAWoman() {
        // Four folds of 20, a sum of 80, for a woman aged 21 give 33.7% on the Durnin page.
        View page = App.page(bodyFat("Ann", false), 4);
        fill(page, "20", R.id.editTextBiceps, R.id.editTextTriceps, R.id.editTextSubscapular, R.id.editTextSuprailiac);
        assertEquals("33.7%", calculate(page));
    }

    @Test
    public void savesTheCalculatedValueWithDateAndNotes() {
        App.createUser("Ann", false, false, "170", 21);
        MainActivity main = App.startAs("Ann");
        BodyFatActivity screen = App.open(main, R.id.buttonBfMeasurement);
        View page = App.page(screen, 1);
        // Before any calculation, saving is refused with the bad-value toast.
        assertEquals(screen.getString(R.string.error_bad_value), toastAfter(page, R.id.imageButtonSaveMeasurement));

        fill(page, "20", R.id.editTextThigh, R.id.editTextTriceps, R.id.editTextSuprailiac);
        calculate(page);
        // The save button is only checked after a result exists.
        assertEquals(View.VISIBLE, page.findViewById(R.id.imageButtonSaveMeasurement).getVisibility());
        page.findViewById(R.id.imageButtonSaveMeasurement).performClick();
        App.idle();
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("edit dlg")).getView();
        // The dialog is prefilled with the number alone, without the percent sign.
        assertEquals("25.4", App.text(dialog, R.id.editTextMeasurementValue));
        ((DatePicker) dialog.findViewById(R.id.datePickerMeasurement)).updateDate(2020, 2, 5);
        App.type(dialog, R.id.editTextNotes, "morning");
        dialog.findViewById(R.id.buttonMeasurementEditDone).performClick();

        ListView list = (ListView) App.page(App.<FragmentActivity>open(main, R.id.buttonBfStatistics), 0)
                .findViewById(R.id.listViewMeasurements);
        assertEquals(1, list.getAdapter().getCount());
        // A list row joins value, day/short month/year and notes with single spaces.
        assertEquals("25.4 5/Mar/2020 morning", list.getAdapter().getItem(0));
    }

    @Test
    public void theSaveDialogOutlivesARotation() {
        App.createUser("Ann", false, false, "170", 21);
        ActivityController<BodyFatActivity> screen = bodyFatScreen(App.startAs("Ann"));
        View page = App.page(screen.get(), 1);
        fill(page, "20", R.id.editTextThigh, R.id.editTextTriceps, R.id.editTextSuprailiac);
        calculate(page);
        page.findViewById(R.id.imageButtonSaveMeasurement).performClick();
        App.idle();
        // recreate stands for a rotation. The dialog fragment must come back in the new activity's
        // fragment manager with its prefilled value, and pressing Done must still store the
        // result.
        screen.recreate();
        App.idle();
        View dialog = ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("edit dlg")).getView();
        assertEquals("25.4", App.text(dialog, R.id.editTextMeasurementValue));
        dialog.findViewById(R.id.buttonMeasurementEditDone).performClick();
        // The stored value may differ from 25.4 by rounding, hence the 0.05 tolerance.
        assertEquals(25.4, App.stored(MeasurementType.BodyFat).get(0).getValue(), 0.05);
    }

    @Test
    public void helpShowsThePictureForTheGenderAndTheTextForTheButton() {
        BodyFatActivity screen = bodyFat("Ann", false);
        // The chest help button for a woman shows the female chest picture.
        App.page(screen, 0).findViewById(R.id.buttonChest).performClick();
        App.idle();
        assertHelp(R.drawable.chest_female, R.string.help_chest);

        App.page(screen, 2);
        // The help menu item shows help for the current page, here the girth picture and text for
        // page 2.
        shadowOf(screen).clickMenuItem(R.id.help_item);
        App.idle();
        assertHelp(R.drawable.girth, R.string.help_girth_measurement);
    }

    /**
     * Compares the drawable resource that the shown bitmap was decoded from, read through the
     * bitmap shadow, and the help text. It dismisses the dialog so that nothing is left open for
     * the next step.
     */
    private static void assertHelp(int picture, int text) {
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ImageView image = (ImageView) dialog.findViewById(R.id.imageViewHelp);
        assertEquals(picture, shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId());
        assertEquals(dialog.getContext().getString(text), ((TextView) dialog.findViewById(R.id.textViewHelp)).getText().toString());
        dialog.dismiss();
    }

    /**
     * Returns the latest toast after the click; if the click shows none, this is whatever toast
     * came before.
     */
    private static String toastAfter(View page, int buttonId) {
        page.findViewById(buttonId).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
