/*
 * Feeds the statistics pager with a measurement list fragment and a chart fragment, and their
 * titles, by position.
 */
package m2m.bcf.statistics;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.R;
import m2m.bcf.statistics.chart.MeasurementsChartFragment;

/**
 * Position 0 holds the measurement list and position 1 the chart.
 */
public class StatisticsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only to look up the page titles.
     */
    Context statisticsContext;

    public StatisticsPagerAdapter(FragmentManager fm, Context statisticsContext) {
        super(fm);
        this.statisticsContext = statisticsContext;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for the position;
        // any position other than 0 or 1 gives null.
        switch (position) {
            case 0:
                fragment = new MeasurementListFragment();
                break;
            case 1:
                fragment = new MeasurementsChartFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Has to agree with the two switch cases, since the pager asks for each position below it.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = statisticsContext.getString(R.string.title_measurement_statistics);
                break;
            case 1:
                title = statisticsContext.getString(R.string.title_measurement_chart);
                break;
        }
        return title;
    }
}
