/*
 * Tab pager screen whose pages come from a StatisticsPagerAdapter built on the support fragment
 * manager and this activity.
 */
package m2m.bcf.statistics;

import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.pager.TabPager;

public class StatisticsActivity extends TabPager {

	@Override
	protected FragmentPagerAdapter createSectionsPagerAdapter(){
		return new StatisticsPagerAdapter(getSupportFragmentManager(), this);
	}
}
