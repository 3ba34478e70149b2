/*
 * Maps a calling button's id to a help string resource and resolves the text through Resources. It
 * covers the same measurement-site buttons as HelpBitmapFactory, plus the About buttons for BMR,
 * daily calories, BMI and lean weight. Ids without a case fall back to the triceps help.
 */
package m2m.bcf.helpdialog;

import android.content.res.Resources;

import m2m.bcf.R;

public class HelpStringFactory {
    /**
     * Package-private and called from HelpDialog.setText.
     */
    static String getHelpString(int callerButtonId, Resources resources) {
        // Any unlisted id falls back to the triceps text, which is also what buttonTriceps gets
        // explicitly.
        int id = R.string.help_triceps;

        switch (callerButtonId) {
            case R.id.buttonCaliperMeasurementInfo:
                id = R.string.help_caliper_measurement;
                break;
            case R.id.buttonGirthMeasurementInfo:
                id = R.string.help_girth_measurement;
                break;
            // These four About buttons have no entry in HelpBitmapFactory, so their dialogs show
            // the bc_logo image next to the matching text.
            case R.id.buttonAboutBmr:
                id = R.string.about_bmr;
                break;
            case R.id.buttonAboutDailyCalories:
                id = R.string.about_daily_calories;
                break;
            case R.id.buttonAboutBmi:
                id = R.string.about_bmi;
                break;
            case R.id.buttonAboutLeanWeight:
                id = R.string.about_lean_weight;
                break;
            case R.id.buttonBiceps:
                id = R.string.help_biceps;
                break;
            case R.id.buttonTriceps:
                id = R.string.help_triceps;
                break;
            case R.id.buttonSubscapular:
                id = R.string.help_subscapular;
                break;
            case R.id.buttonSuprailiac:
                id = R.string.help_suprailiac;
                break;
            case R.id.buttonNeck:
                id = R.string.help_neck_girth;
                break;
            case R.id.buttonWaist:
                id = R.string.help_waist_girth;
                break;
            case R.id.buttonHip:
                id = R.string.help_hip_girth;
                break;
            case R.id.buttonThigh:
                id = R.string.help_thigh;
                break;
            case R.id.buttonThighGirth:
                id = R.string.help_thigh_girth;
                break;
            case R.id.buttonShoulderGirth:
                id = R.string.help_shoulder_girth;
                break;
            case R.id.buttonCalf:
                id = R.string.help_calf;
                break;
            case R.id.buttonCalfGirth:
                id = R.string.help_calf_girth;
                break;
            case R.id.buttonCaliperGirthMeasurementInfo:
                id = R.string.help_caliper_and_girth;
                break;
            case R.id.buttonChest:
                id = R.string.help_chest;
                break;
            case R.id.buttonAbdominal:
                id = R.string.help_abdominal;
                break;
            case R.id.buttonLowerBack:
                id = R.string.help_back;
                break;
            case R.id.buttonAxilla:
                id = R.string.help_axilla;
                break;
        }
        // The switch chooses only the resource id, and the string is resolved once here with the
        // given Resources, so it follows the device locale.
        return resources.getString(id);
    }
}
