/*
 * Picks and loads the illustration for a help dialog. The caller's button id and the user's gender
 * select a drawable, and ImageLoader loads it at the size in the target view's layout parameters.
 * The male and female lookups cover the same buttons. The caliper, girth and combined
 * caliper-and-girth buttons use the same image for both genders, and most other buttons have a
 * male or female variant. Any id that is not listed falls back to bc_logo.
 */
package m2m.bcf.helpdialog;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import m2m.bcf.R;
import m2m.bcf.model.types.Gender;
import m2m.bcf.utils.ImageLoader;

public class HelpBitmapFactory {
    /**
     * layoutParams is dereferenced, so it must be non-null. Its width and height are passed to
     * ImageLoader exactly as they are set on the view.
     */
    public static Bitmap getHelpImage(int id, Resources resources, ViewGroup.LayoutParams layoutParams, Gender gender) {
        int imageId = getImageId(id,gender);
        return ImageLoader.getImage(resources, imageId, layoutParams.width, layoutParams.height);
    }

    private static int getImageId(int buttonId, Gender gender) {
        // The comparison is a reference check against Male, so any other value, null included,
        // takes the female table.
        return gender == Gender.Male ? getIdForMale(buttonId) : getIdForFemale(buttonId);
    }

    private static int getIdForMale(int id) {
        // This is the result for any id without a case. For example, buttonAboutBmi has no image
        // entry here and yields bc_logo.
        int imageId = R.drawable.bc_logo;
        switch (id){
                // The caliper and girth info images are not gendered and match the entries in
                // getIdForFemale.
                case R.id.buttonCaliperMeasurementInfo:
                    imageId = R.drawable.caliper;
                    break;
                case R.id.buttonGirthMeasurementInfo:
                    imageId = R.drawable.girth;
                    break;
                case R.id.buttonBiceps:
                    imageId = R.drawable.biceps_male;
                    break;
                case R.id.buttonTriceps:
                    imageId = R.drawable.triceps_male;
                    break;
                case R.id.buttonSubscapular:
                    imageId = R.drawable.subscap_male;
                    break;
                case R.id.buttonSuprailiac:
                    imageId = R.drawable.suprailiac_male;
                    break;
                case R.id.buttonNeck:
                    imageId = R.drawable.neck_girth_male;
                    break;
                case R.id.buttonWaist:
                    imageId = R.drawable.waist_girth_male;
                    break;
                case R.id.buttonHip:
                    // For males buttonHip yields ic_launcher, whereas the female table maps the
                    // same button to hip_girth_female.
                    imageId = R.drawable.ic_launcher;
                    break;
                case R.id.buttonThigh:
                    imageId = R.drawable.thigh_male;
                    break;
                case R.id.buttonThighGirth:
                    imageId = R.drawable.thigh_girth_male;
                    break;
                case R.id.buttonShoulderGirth:
                    imageId = R.drawable.shoulder_girth_male;
                    break;
                case R.id.buttonCalf:
                    imageId = R.drawable.calf_skinfold_male;
                    break;
                case R.id.buttonCalfGirth:
                    imageId = R.drawable.calf_girth_male;
                    break;
                case R.id.buttonCaliperGirthMeasurementInfo:
                    imageId = R.drawable.caliper_and_girth;
                    break;
                case R.id.buttonChest:
                     imageId = R.drawable.chest_male;
                    break;
                case R.id.buttonAbdominal:
                    imageId = R.drawable.abdominal_male;
                    break;
                case R.id.buttonLowerBack:
                    imageId = R.drawable.back_skinfold_male;
                    break;
                case R.id.buttonAxilla:
                    imageId = R.drawable.axilla_male;
                    break;
            }

        return imageId;
    }
    private static int getIdForFemale(int id) {
        // The default matches the male table, so an unlisted id gives bc_logo whatever the gender.
        int imageId = R.drawable.bc_logo;
        switch (id){

            // The cases follow the same order as getIdForMale, so an image change for one gender
            // can be matched in the other table.
            case R.id.buttonCaliperMeasurementInfo:
                imageId = R.drawable.caliper;
                break;
            case R.id.buttonGirthMeasurementInfo:
                imageId = R.drawable.girth;
                break;
            case R.id.buttonBiceps:
                imageId = R.drawable.biceps_female;
                break;
            case R.id.buttonTriceps:
                imageId = R.drawable.triceps_female;
                break;
            case R.id.buttonSubscapular:
                imageId = R.drawable.subscap_female;
                break;
            case R.id.buttonSuprailiac:
                imageId = R.drawable.suprailiac_female;
                break;
            case R.id.buttonNeck:
                imageId = R.drawable.neck_girth_female;
                break;
            case R.id.buttonWaist:
                imageId = R.drawable.waist_girth_female;
                break;
            case R.id.buttonHip:
                imageId = R.drawable.hip_girth_female;
                break;
            case R.id.buttonThigh:
                imageId = R.drawable.thigh_female;
                break;
            case R.id.buttonThighGirth:
                imageId = R.drawable.thigh_girth_female;
                break;
            case R.id.buttonShoulderGirth:
                imageId = R.drawable.shoulder_girth_female;
                break;
            case R.id.buttonCalf:
                imageId = R.drawable.calf_skinfold_female;
                break;
            case R.id.buttonCalfGirth:
                imageId = R.drawable.calf_girth_female;
                break;
            case R.id.buttonCaliperGirthMeasurementInfo:
                imageId = R.drawable.caliper_and_girth;
                break;
            case R.id.buttonChest:
                imageId = R.drawable.chest_female;
                break;
            case R.id.buttonAbdominal:
                imageId = R.drawable.abdominal_female;
                break;
            case R.id.buttonLowerBack:
                imageId = R.drawable.back_skinfold_female;
                break;
            case R.id.buttonAxilla:
                imageId = R.drawable.axilla_female;
                break;
        }

        return imageId;
    }
}
