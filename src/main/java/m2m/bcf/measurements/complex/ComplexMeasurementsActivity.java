/*
 * Fills the tab pager with the complex-measurement pages by returning their adapter.
 */
package m2m.bcf.measurements.complex;

import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.pager.TabPager;

public class ComplexMeasurementsActivity extends 
	TabPager {
	
	@Override
	protected FragmentPagerAdapter createSectionsPagerAdapter() {
		// Passing this gives the adapter the activity along with the fragment manager.
		return new ComplexMeasurementsPagerAdapter(getSupportFragmentManager(),
				this);
	}
}
