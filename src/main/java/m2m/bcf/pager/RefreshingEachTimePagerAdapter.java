/*
 * Base pager adapter that reports every page as gone, so the pager rebuilds page views on each
 * data change.
 */
package m2m.bcf.pager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class RefreshingEachTimePagerAdapter extends FragmentPagerAdapter {
    public RefreshingEachTimePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat each item as removed when notifyDataSetChanged runs,
        // so its view is recreated instead of kept.
        return POSITION_NONE;
    }
}
