/*
 * Supplies a profile bitmap for a gender, loading each drawable once through ImageLoader and
 * keeping it in a static field shared by all instances. getIcon picks the male or female image and
 * falls back to male for any other value.
 */
package m2m.bcf.user;

import android.content.res.Resources;
import android.graphics.Bitmap;

import m2m.bcf.R;
import m2m.bcf.model.types.Gender;
import m2m.bcf.utils.ImageLoader;

public class UserIconFactory {

    /**
     * The cache is static and keyed only by gender, so the first call's width and height decide
     * the bitmap size, and later calls with other sizes get that same bitmap.
     */
    static Bitmap maleProfile = null;
    static Bitmap femaleProfile = null;

    public UserIconFactory() { }

    public Bitmap getIcon(Gender gender, Resources resources, int requiredWidth, int requiredHeight) {
        Bitmap icon;
        // A null gender throws NullPointerException, as switching on a null enum does in Java.
        switch (gender) {
            case Male:
                icon = getMaleProfileIcon(resources, requiredWidth, requiredHeight);
                break;
            case Female:
                icon = getFemaleProfileIcon(resources, requiredWidth, requiredHeight);
                break;
            default:
                icon = getMaleProfileIcon(resources, requiredWidth, requiredHeight);
                break;
        }

        return icon;
    }

    Bitmap getMaleProfileIcon(Resources resources, int requiredWidth, int requiredHeight) {
        if(maleProfile == null)
            maleProfile = ImageLoader.getImage(resources, R.drawable.male_profile, requiredWidth, requiredHeight);
        return maleProfile;
    }

    Bitmap getFemaleProfileIcon(Resources resources, int requiredWidth, int requiredHeight) {
        if(femaleProfile == null)
            femaleProfile= ImageLoader.getImage(resources, R.drawable.female_profile, requiredWidth, requiredHeight);
        return femaleProfile;
    }
}
