/*
 * Supplies the photo screen's pager with three fragments and their titles, each chosen by
 * position.
 */
package m2m.bcf.photo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.R;

/**
 * Pages: today's photo, the photo list and the comparison, in this order.
 */
public class PhotoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept only to look up the localized page titles.
     */
    Context photoContext;

    public PhotoPagerAdapter(FragmentManager fm, Context photoContext) {
        super(fm);
        this.photoContext = photoContext;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A new fragment is built on each call, but FragmentPagerAdapter calls getItem only when
        // the fragment manager has no fragment for that position yet. Positions outside 0 to 2
        // give null.
        switch (position) {
            case 0:
                fragment = new PhotoOfADayFragment();
                break;
            case 1:
                fragment = new PhotoListFragment();
                break;
            case 2:
                fragment = new PhotoComparisonFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle, since the pager asks for every
        // position below this count.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = photoContext.getString(R.string.title_photo_of_a_day);
                break;
            case 1:
                title = photoContext.getString(R.string.title_photo_list);
                break;
            case 2:
                title = photoContext.getString(R.string.title_photo_compare);
                break;
        }
        return title;
    }
}
