/*
 * Opens each tab screen from its button on the main screen. For each one it checks that the shared
 * pager's adapter reports the expected page count, and that every page has a view and a non-empty
 * title.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {

    @Test
    public void eachTabScreenOpensWithItsPagesAndTitles() {
        App.createUser("Tom", true, false, "180");
        MainActivity main = App.startAs("Tom");
        int[] buttons = {R.id.buttonBfMeasurement, R.id.buttonComplexMeasurement, R.id.buttonMuscles,
                R.id.buttonPhoto, R.id.buttonBfStatistics, R.id.buttonRecomendations};
        // The page counts line up by index with the buttons above. All six screens use the same
        // body_fat_pager id.
        int[] pages = {5, 1, 2, 3, 2, 2};

        for (int i = 0; i < buttons.length; i++) {
            FragmentActivity screen = App.open(main, buttons[i]);
            PagerAdapter adapter = ((ViewPager) screen.findViewById(R.id.body_fat_pager)).getAdapter();
            assertEquals(pages[i], adapter.getCount());
            for (int page = 0; page < pages[i]; page++) {
                assertNotNull(App.page(screen, page));
                assertFalse(adapter.getPageTitle(page).toString().isEmpty());
            }
        }
    }
}
