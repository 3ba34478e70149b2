/*
 * Supplies the two pages of the muscle screen: position 0 is the skeletal muscle mass calculator
 * and position 1 the girth form. Each page gets a title from string resources, read through the
 * stored Context.
 */
package m2m.bcf.measurements.muscle;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.R;
import m2m.bcf.measurements.MeasurementFragment;

public class MusclePagerAdapter extends FragmentPagerAdapter {
    Context muscleContext;
    public MusclePagerAdapter(FragmentManager fm, Context muscleContext) {
        super(fm);
        this.muscleContext = muscleContext;
    }
    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 fall through and return null; getCount keeps the pager to
        // those two.
        MeasurementFragment fragment = null;
        switch(position) {
            case 0:
                fragment = new SkeletalMuscleMasMeasurementFragment();
                break;
            case 1:
                fragment = new MuscleGirthFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Must follow the same position order as getItem, so each tab title matches its page.
        String title = null;
        switch(position){
            case 0:
                title = muscleContext.getString(R.string.title_muscle_mass_measurement);
                break;
            case 1:
                title = muscleContext.getString(R.string.title_girth_of_body);
                break;
        }
        return title;
    }
}
