/*
 * Tabbed screen whose pages and titles come from RecommendationsPagerAdapter.
 */
package m2m.bcf.measurements.recommendations;

import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.pager.TabPager;

public class RecommendationsActivity extends TabPager{
	@Override
	protected FragmentPagerAdapter createSectionsPagerAdapter() {
		return new RecommendationsPagerAdapter(getSupportFragmentManager(), this);
	}
}
