/*
 * Base for screens built around one ViewPager, which it looks up in the shared layout.
 */
package m2m.bcf.pager;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import m2m.bcf.ActivityWithCommonMenu;
import m2m.bcf.R;

/**
 * Activity that shows its pages in the ViewPager of activity_pager. Subclasses supply the adapter.
 */
public abstract class TabPager extends ActivityWithCommonMenu {
    protected ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the pager lookup returns null.
        setContentView(R.layout.activity_pager);

        viewPager = (ViewPager) findViewById(R.id.body_fat_pager);
        // This runs inside the subclass's super.onCreate call, so createSectionsPagerAdapter sees
        // only what was set before that call.
        viewPager.setAdapter(createSectionsPagerAdapter());
    }

    protected abstract FragmentPagerAdapter createSectionsPagerAdapter();
}
