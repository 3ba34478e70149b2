/*
 * Hosts the body-fat calculator pages in a pager supplied by BodyFatPagerAdapter. It adds a help
 * menu item that opens help for whichever calculator page is currently showing.
 */
package m2m.bcf.measurements.bodyfat;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Menu;
import android.view.MenuItem;

import m2m.bcf.R;
import m2m.bcf.measurements.bodyfat.calculator.fragment.BodyFatCalculatorFragment;
import m2m.bcf.pager.UpdatingPager;

public class BodyFatActivity extends UpdatingPager {

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bodyfat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.help_item) {
            FragmentManager fm = getSupportFragmentManager();
            // FragmentPagerAdapter tags each fragment it adds as "android:switcher:<pager
            // id>:<position>", so this finds the fragment for the current page. The cast holds
            // because every page the adapter creates is a BodyFatCalculatorFragment.
            BodyFatCalculatorFragment currentFragment = (BodyFatCalculatorFragment) fm
                    .findFragmentByTag("android:switcher:" + R.id.body_fat_pager + ":" + viewPager.getCurrentItem());
            currentFragment.showHelp();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override protected FragmentPagerAdapter createSectionsPagerAdapter() {
        return new BodyFatPagerAdapter(getSupportFragmentManager(), this);
    }
}
