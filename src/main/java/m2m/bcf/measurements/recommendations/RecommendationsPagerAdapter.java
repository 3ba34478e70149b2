/*
 * Supplies the two recommendation pages and their tab titles by position: 0 is weight and fat
 * recommendations, 1 the daily calories calculator.
 */
package m2m.bcf.measurements.recommendations;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.R;

public class RecommendationsPagerAdapter extends FragmentPagerAdapter{
	/**
	 * Used only to resolve tab titles from string resources.
	 */
	Context recommendationsContext;

	public RecommendationsPagerAdapter(FragmentManager fm, Context recommendationsContext) {
		super(fm);
		this.recommendationsContext = recommendationsContext;
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 or 1 returns null; getCount of 2 keeps the pager from asking
		// for one.
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new WeightAndFatRecommendationsFragment();
			break;
		case 1:
			fragment = new DailyCaloriesCalculatorFragment();
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// Show 2 total pages.
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Positions outside 0 and 1 give a null title, matching getItem.
		String title = null;
		switch (position) {
		case 0:
			title = recommendationsContext.getString(R.string.title_weight_and_fat);
			break;
		case 1:
			title = recommendationsContext.getString(R.string.title_bmr_and_calories);
			break;		
		}
		
		return title;
	}
}
