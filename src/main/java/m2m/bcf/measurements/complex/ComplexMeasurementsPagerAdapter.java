/*
 * Pager adapter with exactly one page: position 0 gets a new ComplexMeasurementsFragment, titled
 * from the context's strings.
 */
package m2m.bcf.measurements.complex;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.R;

/**
 * A single page with the BMI and lean weight calculator.
 */
public class ComplexMeasurementsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only to look up the page title string.
     */
    Context complexContext;

    public ComplexMeasurementsPagerAdapter(FragmentManager fm, Context complexContext) {
        super(fm);
        this.complexContext = complexContext;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 1, so the pager only asks for position 0; any other position gives null.
        return position == 0 ? new ComplexMeasurementsFragment() : null;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? complexContext.getString(R.string.title_complex_measurement) : null;
    }
}
