/*
 * Exercises the statistics screen. The first test works the list page: measurements are shown
 * newest first for the type picked in the spinner, and a value is added through the edit dialog
 * with a comma decimal and a past date. That test then edits and deletes rows through the context
 * menu. The second test unticks one type in the chart's select dialog and checks the chart's
 * series by reading GraphicalView's private fields, both at once and after reopening the screen.
 * The helpers call App.idle before looking dialogs up by fragment tag, so that pending fragment
 * work has run.
 */
package m2m.bcf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.statistics.StatisticsActivity;

@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest {

    @Test
    public void listNewestFirstAddEditAndDelete() {
        App.createUser("Ida", false, false, "168");
        MainActivity main = App.startAs("Ida");
        // The last argument of App.store is a day offset: the entry stored with 0 lists before the
        // one stored with 4, so larger offsets are older.
        App.store(MeasurementType.Weight, 70, 4);
        App.store(MeasurementType.Weight, 72, 0);
        App.store(MeasurementType.BodyFat, 25, 0);
        StatisticsActivity screen = App.open(main, R.id.buttonBfStatistics);
        View page = App.page(screen, 0);
        ListView list = (ListView) page.findViewById(R.id.listViewMeasurements);
        // The spinner starts at position 0, which shows body fat, so only the 25.0 row appears.
        assertRows(list, "25.0");
        ((Spinner) page.findViewById(R.id.spinnerMeasurement)).setSelection(1); // weight
        App.idle();
        assertRows(list, "72.0", "70.0");

        page.findViewById(R.id.buttonAddNewValue).performClick();
        Dialog dialog = editDialog(screen);
        // "71,5" must be listed as 71.5, so a comma decimal is accepted. Dated two days back, it
        // sorts between 72 (today) and 70 (four days back).
        App.type(dialog.findViewById(android.R.id.content), R.id.editTextMeasurementValue, "71,5");
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        ((DatePicker) dialog.findViewById(R.id.datePickerMeasurement)).updateDate(twoDaysAgo.get(Calendar.YEAR),
                twoDaysAgo.get(Calendar.MONTH), twoDaysAgo.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.buttonMeasurementEditDone).performClick();
        assertRows(list, "72.0", "71.5", "70.0");

        // Row 0 is the newest value, 72.0, and the edit dialog opens filled with it.
        longPressThen(screen, list, 0, R.id.context_menu_edit);
        dialog = editDialog(screen);
        assertEquals("72.0", App.text(dialog.findViewById(android.R.id.content), R.id.editTextMeasurementValue));
        App.type(dialog.findViewById(android.R.id.content), R.id.editTextMeasurementValue, "73");
        dialog.findViewById(R.id.buttonMeasurementEditDone).performClick();
        assertRows(list, "73.0", "71.5", "70.0");

        // Row 2 is the oldest value, 70.0, and deleting it removes it from both the list and the
        // database.
        longPressThen(screen, list, 2, R.id.context_menu_delete);
        assertRows(list, "73.0", "71.5");
        assertEquals(2, App.stored(MeasurementType.Weight).size());
    }

    @Test
    public void chartHoldsTheTickedTypesAndTheChoiceIsRemembered() throws Exception {
        App.createUser("Jon", true, false, "175");
        MainActivity main = App.startAs("Jon");
        App.store(MeasurementType.Weight, 82, 3);
        App.store(MeasurementType.Weight, 80, 1);
        App.store(MeasurementType.BodyFat, 18, 2);
        StatisticsActivity screen = App.open(main, R.id.buttonBfStatistics);
        View page = App.page(screen, 1);
        String[] types = new m2m.bcf.statistics.MeasurementStringProvider(screen).getStrings();
        // Every type starts ticked, so the chart holds one series per type.
        assertEquals(types.length, series(page, "titles").size()); // all ticked at first

        page.findViewById(R.id.buttonSelectMeasurements).performClick();
        App.idle();
        AlertDialog select = (AlertDialog) ((android.support.v4.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("select_dialog")).getDialog();
        // Item 0 is body fat, and the change only takes effect through the positive button.
        shadowOf(select).clickOnItem(0); // untick body fat
        select.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertChart(page, types);

        // A freshly opened screen shows the same reduced chart, so the ticked set is remembered.
        assertChart(App.page(App.<StatisticsActivity>open(main, R.id.buttonBfStatistics), 1), types);
    }

    /**
     * Expects one series fewer than there are types and none titled types[0]. The weight series is
     * found by its title, and its points are checked against the stored weights. The loop reverses
     * the stored list, which App.stored returns newest first.
     */
    private static void assertChart(View page, String[] types) throws Exception {
        List<Object> titles = series(page, "titles");
        assertEquals(types.length - 1, titles.size());
        assertEquals(-1, titles.indexOf(types[0]));
        int weight = titles.indexOf(types[1]);
        List<Measurement> stored = App.stored(MeasurementType.Weight);
        double[] dates = new double[stored.size()];
        double[] values = new double[stored.size()];
        for (int i = 0; i < stored.size(); i++) { // the chart runs oldest first
            Measurement m = stored.get(stored.size() - 1 - i);
            dates[i] = m.getDateOfMeasurement().getTimeInMillis();
            values[i] = m.getValue();
        }
        // This checks the reversal: 82 is three days old and 80 one day old, so oldest first reads
        // 82 then 80.
        assertArrayEquals(new double[] {82, 80}, values, 0);
        assertArrayEquals(dates, (double[]) series(page, "xValues").get(weight), 0);
        assertArrayEquals(values, (double[]) series(page, "yValues").get(weight), 0);
    }

    /** A list field of the GraphicalView stand-in the page shows (it has no getters). */
    @SuppressWarnings("unchecked")
    private static List<Object> series(View page, String name) throws Exception {
        // The chart layout must hold exactly one view, and the named list field is read by
        // reflection, so renaming that field in GraphicalView breaks this helper.
        LinearLayout chart = (LinearLayout) page.findViewById(R.id.chartLayout);
        assertEquals(1, chart.getChildCount());
        Field field = GraphicalView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<Object>) field.get(chart.getChildAt(0));
    }

    /**
     * Idling first lets the fragment added by the click be committed before it is looked up by its
     * tag.
     */
    private static Dialog editDialog(StatisticsActivity screen) {
        App.idle();
        return ((android.support.v4.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("edit dialog")).getDialog();
    }

    /** A long press on the row, then the context menu item. */
    private static void longPressThen(StatisticsActivity screen, ListView list, int row, int item) {
        // Calls the long-click listener directly, with the row as both position and id and no row
        // view, then delivers the item as a context-menu selection on the screen.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        screen.onMenuItemSelected(android.view.Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(item));
        App.idle();
    }

    /**
     * Each row is cut at its first space, so only the leading value is compared, and a row without
     * a space would throw.
     */
    private static void assertRows(ListView list, String... values) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String row = (String) list.getAdapter().getItem(i);
            rows.add(row.substring(0, row.indexOf(' ')));
        }
        assertEquals(java.util.Arrays.asList(values), rows);
    }
}
