/*
 * Robolectric tests that drive the main screen's backup and restore menu items through the real
 * UI. The backup test builds two profiles with their own measurements. It then names a backup in
 * the dialog and reads the resulting CSV to check that only the active profile's rows were
 * written. The restore test first meets a storage directory with no backups, then writes two CSV
 * files itself through write. It picks one in the chooser and checks that its rows join the
 * measurements already stored. Both tests mark external storage as mounted before anything else,
 * because every file here goes through the storage directory.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.support.v4.app.DialogFragment;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import m2m.bcf.model.StorageProvider;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.measurements.MeasurementType;

@RunWith(RobolectricTestRunner.class)
public class BackupJobsTest {

    @Test
    public void backupWritesTheUsersMeasurementsToTheNamedFile() throws Exception {
        // This must come before the activity starts, so that the backup and restore paths see
        // usable storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        App.createUser("Other", true, false, "180");
        App.createUser("Bea", false, false, "166");
        // setup runs the activity through its lifecycle up to resumed, so menu clicks and fragment
        // transactions work on it.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        App.pickUser(start, "Other");
        App.store(MeasurementType.Weight, 90, 1);
        MainActivity main = start.get();
        // Switching to Bea makes her the active profile, so the backup must hold her two rows and
        // not Other's 90 kg weight; the line count below checks this.
        shadowOf(main).clickMenuItem(R.id.menu_change_profile);
        App.pickUser(start, "Bea");
        App.store(MeasurementType.Weight, 61.5, 3);
        App.store(MeasurementType.BodyFat, 24, 1);

        shadowOf(main).clickMenuItem(R.id.menu_create_backup);
        // The menu item shows the name dialog through a fragment transaction, so the looper must
        // run before the fragment can be found by its tag.
        App.idle();
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_edit_backup_name")).getDialog();
        // The typed name "spring" becomes the file "spring.csv" that is read below.
        App.type(dialog.findViewById(android.R.id.content), R.id.edit_name, "spring");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        App.idle();

        // The toast text is compared against the path of this file, so the message must name the
        // full path and not just the file name.
        File file = StorageProvider.getFileInStorage("spring.csv");
        assertEquals(main.getString(R.string.backup_created, file.getPath()), ShadowToast.getTextOfLatestToast());
        List<String> lines = Files.readAllLines(file.toPath());
        // Exactly two lines means no header row and no row from the other profile.
        assertEquals(2, lines.size());
        assertEquals(1, lines.stream().filter(l -> l.contains("\"Weight\",\"61.5\"")).count());
        // The value 24 was stored as a whole number but is written as "24.0", with every field
        // quoted.
        assertEquals(1, lines.stream().filter(l -> l.contains("\"BodyFat\",\"24.0\"")).count());
    }

    @Test
    public void restoreAddsTheChosenFilesMeasurements() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        App.createUser("Cid", true, false, "178");
        MainActivity main = App.startAs("Cid");
        App.store(MeasurementType.Weight, 80, 0);

        // With no CSV files in the directory yet, restore shows a toast naming the directory
        // instead of opening a chooser.
        shadowOf(main).clickMenuItem(R.id.restore_from_backup);
        assertEquals(main.getString(R.string.cannot_find_backup_files, StorageProvider.getStorageDirectory().getPath()),
                ShadowToast.getTextOfLatestToast());

        // Each row holds a quoted id, type name, value, date as yyyy-MM-dd and notes. Two files
        // make the chooser list exactly two items.
        write("old.csv", "\"901\",\"Weight\",\"70.0\",\"2013-05-01\",\"old\"\n");
        write("may.csv", "\"911\",\"Weight\",\"78.5\",\"2014-05-02\",\"morning\"\n"
                + "\"912\",\"Waist\",\"84.0\",\"2014-05-03\",\"\"\n");
        shadowOf(main).clickMenuItem(R.id.restore_from_backup);
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<CharSequence> items = Arrays.asList(chooser.getItems());
        assertEquals(2, items.size());
        // The item is picked by its label, so the test does not depend on the order in which the
        // files are listed.
        chooser.clickOnItem(items.indexOf("may.csv"));

        assertEquals(main.getString(R.string.imported_from_backup), ShadowToast.getTextOfLatestToast());
        List<Measurement> weights = App.stored(MeasurementType.Weight);
        // Two weights means Cid's 80 kg plus the 78.5 from may.csv; the 70.0 from old.csv must not
        // have been imported.
        assertEquals(2, weights.size());
        assertEquals(78.5, weights.get(1).getValue(), 0);
        assertEquals("morning", weights.get(1).getNotes());
        // Only the calendar date is compared, so the time of day that the restore sets does not
        // matter.
        assertEquals("2014-05-02", android.text.format.DateFormat.format("yyyy-MM-dd", weights.get(1).getDateOfMeasurement()).toString());
        assertEquals(84.0, App.stored(MeasurementType.Waist).get(0).getValue(), 0);
    }

    /**
     * Creates or overwrites a file in the storage directory. The try-with-resources block closes
     * the writer, so the text is on disk before the restore reads it.
     */
    private static void write(String name, String csv) throws Exception {
        try (FileWriter writer = new FileWriter(StorageProvider.getFileInStorage(name))) {
            writer.write(csv);
        }
    }
}
