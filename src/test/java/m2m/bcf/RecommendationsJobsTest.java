/*
 * Checks the recommendations screen against figures the test computes itself. The first test reads
 * the ideal-weight page for a 170 cm woman, including the body fat and BMI tables. The second test
 * reads the calorie page for a man 180 cm tall and 30 years old. It also checks that the chosen
 * activity factor is kept when the screen is reopened with a newly stored weight.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import m2m.bcf.measurements.recommendations.RecommendationsActivity;
import m2m.bcf.model.measurements.MeasurementType;

@RunWith(RobolectricTestRunner.class)
public class RecommendationsJobsTest {

    @Test
    public void idealWeightsAndCategoryTablesFollowTheUser() {
        App.createUser("Eva", false, false, "170");
        MainActivity main = App.startAs("Eva");
        View page = App.page(App.<RecommendationsActivity>open(main, R.id.buttonRecomendations), 0);

        assertEquals("70.0", App.text(page, R.id.textViewBrocaValue));
        // The height is divided by 2.54 to get inches, and 0.453 turns pounds into kilograms. The
        // expected text is the double's full string form, so the screen must print it unrounded.
        double cooper = (170 * 3.5 / 2.54 - 108) * 0.453;
        assertEquals("" + cooper, App.text(page, R.id.textViewCooperValue));
        assertEquals("65.0", App.text(page, R.id.textViewLorentzValue));
        // The range is BMI 18.5 to 25 at 1.70 m: 18.5 × 2.89 = 53.465 shows as 53.47, and 25 ×
        // 2.89 = 72.25.
        assertEquals("53.47 - 72.25", App.text(page, R.id.textViewBmiIdealWeightValue));
        double average = (70 + cooper + 65 + 53.47 + 72.25) / 5;
        // The average of the five figures, with the BMI range counted as its two ends, is rounded
        // to one decimal.
        assertEquals("" + Math.round(average * 10) / 10.0, App.text(page, R.id.textViewAverageValue));
        // the woman's body fat table, and the BMI table
        assertTrue(App.text(page, R.id.textViewBodyFatValues).startsWith("10 - 12%\n14 - 20%\n"));
        assertTrue(App.text(page, R.id.textViewBodyFat).startsWith(main.getString(R.string.body_fat_essential_fat)));
        // The BMI table has eight lines, one of which is the 18.5 - 25 band.
        assertEquals(8, App.text(page, R.id.textViewBmiValues).split("\n").length);
        assertTrue(App.text(page, R.id.textViewBmiValues).contains("18.5 - 25"));
    }

    @Test
    public void caloriesFromTheLastWeightAndTheRememberedFactor() {
        // The extra argument 30 matches the age used in the expected BMR formula below.
        App.createUser("Max", true, false, "180", 30);
        MainActivity main = App.startAs("Max");
        // no weight stored yet: the page opens with an empty field and says so
        View page = App.page(App.<RecommendationsActivity>open(main, R.id.buttonRecomendations), 1);
        assertEquals("", App.text(page, R.id.editTextWeight));
        assertEquals(main.getString(R.string.error_fields_not_set), ShadowToast.getTextOfLatestToast());
        App.type(page, R.id.editTextWeight, "80");
        // The expected BMR uses weight 80, height 180 and age 30, and the screen shows it cut to
        // an int. The default activity factor is 1.375, and spinner position 3 gives 1.725.
        double bmr = 88.362 + 13.397 * 80 + 4.799 * 180 - 5.677 * 30;
        assertEquals("" + (int) bmr, App.text(page, R.id.textViewBmrValue));
        assertEquals("" + (int) (bmr * 1.375), App.text(page, R.id.textViewDailyCaloriesValue));
        ((Spinner) page.findViewById(R.id.spinnerActivityFactor)).setSelection(3);
        App.idle();
        assertEquals("" + (int) (bmr * 1.725), App.text(page, R.id.textViewDailyCaloriesValue));

        // A stored weight of 90 must fill the field when the page is reopened, and the spinner
        // comes back at position 3, so the factor choice outlives the screen.
        App.store(MeasurementType.Weight, 90, 0);
        page = App.page(App.<RecommendationsActivity>open(main, R.id.buttonRecomendations), 1);
        assertEquals("90.0", App.text(page, R.id.editTextWeight));
        assertEquals(3, ((Spinner) page.findViewById(R.id.spinnerActivityFactor)).getSelectedItemPosition());
        bmr = 88.362 + 13.397 * 90 + 4.799 * 180 - 5.677 * 30;
        assertEquals("" + (int) (bmr * 1.725), App.text(page, R.id.textViewDailyCaloriesValue));
    }
}
