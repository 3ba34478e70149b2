/*
 * One Robolectric test for a profile whose third flag is set: height and lengths are typed in
 * inches, body fat matches the metric result, and muscle mass is shown in pounds.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An imperial user types inches and gets body fat as for metric, muscle mass in pounds. */
@RunWith(RobolectricTestRunner.class)
public class ImperialUserTest {

    @Test
    public void inchesAreConvertedAndMuscleMassComesBackInPounds() {
        App.createUser("Joe", true, true, "71", 21);
        MainActivity main = App.startAs("Joe");

        // 71 in, waist 35.98 in and neck 16.5 in are about 180.3, 91.4 and 41.9 cm: 17.9% as in metric
        View military = App.page(App.<FragmentActivity>open(main, R.id.buttonBfMeasurement), 2);
        // The height from the profile is shown in inches, not converted to centimetres.
        assertEquals("71.0", App.text(military, R.id.editTextHeight));
        App.type(military, R.id.editTextWaist, "35.98");
        App.type(military, R.id.editTextNeck, "16.5");
        assertEquals("17.9%", BodyFatJobsTest.calculate(military));

        // Lee's formula on the metric equivalents gives 34.33 kg = 75.7 lb
        View muscle = App.page(App.<FragmentActivity>open(main, R.id.buttonMuscles), 0);
        assertEquals("71.0", App.text(muscle, R.id.editTextHeight));
        // The folds are typed in inches as well, and are converted with the girths before the
        // formula runs.
        App.type(muscle, R.id.editTextTriceps, "0.5");
        App.type(muscle, R.id.editTextThigh, "0.6");
        App.type(muscle, R.id.editTextCalf, "0.4");
        App.type(muscle, R.id.editTextShoulderGitrh, "13");
        App.type(muscle, R.id.editTextThighGirth, "22");
        App.type(muscle, R.id.editTextCalfGirth, "15");
        muscle.findViewById(R.id.buttonCalculate).performClick();
        // The muscle mass is compared as the shown text with one decimal.
        assertEquals("75.7", App.text(muscle, R.id.textViewMuscleMass));
    }
}
