/*
 * Supplies the five body-fat calculator pages and their tab titles to a ViewPager. Positions 0 to
 * 4 are, in order, seven-site, three-site, military, Parillo and Durnin. getItem and getPageTitle
 * use the same positions, and getCount must match them.
 */
package m2m.bcf.measurements.bodyfat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import m2m.bcf.R;
import m2m.bcf.measurements.bodyfat.calculator.fragment.BodyFatCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.DurninCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.MilitaryCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.ParilloCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.SevenSiteCalculatorFragment;
import m2m.bcf.measurements.bodyfat.calculator.fragment.ThreeSiteCalculatorFragment;

public class BodyFatPagerAdapter extends FragmentPagerAdapter {

    Context context;

    public BodyFatPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        BodyFatCalculatorFragment f;
        switch (i) {
            case 0:
                f = new SevenSiteCalculatorFragment();
                break;
            case 1:
                f =  new ThreeSiteCalculatorFragment();
                break;
            case 2:
                f =  new MilitaryCalculatorFragment();
                break;
            case 3:
                f =  new ParilloCalculatorFragment();
                break;
            case 4:
                f = new DurninCalculatorFragment();
                break;
            default:
                // Positions outside 0 to 4 yield null. getCount keeps the pager from asking for
                // them.
                f = null;
                break;
        }
        return f;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem and getPageTitle. A larger count would give
        // the pager a null page.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String string;
        switch (position) {
            case 0:
                string = context.getString(R.string.title_7site);
                break;
            case 1:
                string = context.getString(R.string.title_3site);
                break;
            case 2:
                string = context.getString(R.string.title_military);
                break;
            case 3:
                string = context.getString(R.string.title_parillo);
                break;
            case 4:
                string = context.getString(R.string.title_durnin);
                break;
            default:
                string = null;
                break;
        }
        return string;
    }
}
