/*
 * Runs the muscle pager screen by giving UpdatingPager a MusclePagerAdapter built on this
 * activity's support fragment manager.
 */
package m2m.bcf.measurements.muscle;

import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.pager.UpdatingPager;

public class MusclesActivity extends UpdatingPager {
    @Override
    protected FragmentPagerAdapter createSectionsPagerAdapter() {
        return new MusclePagerAdapter(getSupportFragmentManager(), this);
    }
}
