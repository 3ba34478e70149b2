/*
 * Drives the photo screen under Robolectric in two stages. First external storage is reported
 * removed, and then opening the screen, taking a photo and comparing photos each only show a
 * toast. Then storage is reported mounted, and the test checks the user's folder under the storage
 * directory and the camera intent's output file, named by today's date. It also checks that photos
 * written while the screen is paused appear on resume in today's page, the list page and the
 * compare page. The App helper creates the user and starts the main screen, and openPhotos builds
 * the photo screen the main screen asked for.
 */
package m2m.bcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import m2m.bcf.model.StorageProvider;
import m2m.bcf.photo.CompareViewActivity;
import m2m.bcf.photo.PhotoActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    @Test
    public void todaysPhotoListCompareCameraAndNoStorage() throws Exception {
        App.createUser("Pia", false, false, "165");
        MainActivity main = App.startAs("Pia");

        // Storage state is set before the screen is built, because the missing-card toast is
        // already there once setup returns.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        PhotoActivity photos = openPhotos(main).get();
        assertEquals(photos.getString(R.string.error_cannot_find_sdcard), ShadowToast.getTextOfLatestToast());
        // Clearing the toast and the started-activity queue leaves only what the menu click
        // causes, so the null check below proves no camera intent was fired.
        ShadowToast.reset();
        shadowOf(photos).clearNextStartedActivities();
        shadowOf(photos).clickMenuItem(R.id.menu_take_photo);
        assertEquals(photos.getString(R.string.error_cannot_find_sdcard), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photos).getNextStartedActivity());
        // With no storage the compare page has nothing to pick from, so the compare button reports
        // that there are no photos.
        App.page(photos, 2).findViewById(R.id.buttonComparePhotos).performClick();
        assertEquals(photos.getString(R.string.no_photos), ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<PhotoActivity> screen = openPhotos(main);
        photos = screen.get();
        View today = App.page(photos, 0);
        // Before any photo exists, today's page shows its text and hides the image view.
        assertEquals(View.VISIBLE, today.findViewById(R.id.photoText).getVisibility());
        assertEquals(View.GONE, today.findViewById(R.id.photoImage).getVisibility());

        File folder = new File(StorageProvider.getStorageDirectory(), "Pia");
        shadowOf(photos).clickMenuItem(R.id.menu_photo_info);
        // The info menu item opens a dialog whose message is the absolute path of the user's
        // folder.
        assertEquals(folder.getAbsolutePath(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(photos).clickMenuItem(R.id.menu_take_photo);
        Intent camera = shadowOf(photos).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File taken = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The camera is told to write into the user's folder, to a file named by today's date in
        // yyyy-MM-dd form, and the folder already exists once the intent is sent.
        assertEquals(new File(folder, DateFormat.format("yyyy-MM-dd", Calendar.getInstance()) + ".jpg"), taken);
        assertTrue(folder.isDirectory());

        // The camera writes today's photo; an older one is already there.
        screen.pause();
        Calendar lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.DAY_OF_MONTH, -7);
        File older = new File(folder, DateFormat.format("yyyy-MM-dd", lastWeek) + ".jpg");
        writeJpeg(taken);
        writeJpeg(older);
        screen.resume();
        App.idle();
        assertEquals(View.GONE, today.findViewById(R.id.photoText).getVisibility());
        assertNotNull(((ImageView) today.findViewById(R.id.photoImage)).getDrawable());

        ListView list = (ListView) App.page(photos, 1).findViewById(R.id.listViewPhotos);
        // Sets are compared because the order of the two rows is not part of the check.
        assertEquals(new HashSet<>(Arrays.asList(taken, older)),
                new HashSet<>(Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1))));
        File second = (File) list.getItemAtPosition(1);
        // Clicking row 1 opens a dialog titled with that file's name and showing the decoded
        // image.
        list.performItemClick(null, 1, 1);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(second.getName(), shadowOf(shown).getTitle().toString());
        assertNotNull(((ImageView) shown.findViewById(R.id.photoImage)).getDrawable());

        View compare = App.page(photos, 2);
        ListView first = (ListView) compare.findViewById(R.id.listViewFirstPhoto);
        // The first list picks row 1 and the second list picks row 0, and the compare screen must
        // receive the two paths in that order.
        first.performItemClick(null, 1, 1);
        ((ListView) compare.findViewById(R.id.listViewSecondPhoto)).performItemClick(null, 0, 0);
        compare.findViewById(R.id.buttonComparePhotos).performClick();
        CompareViewActivity view = (CompareViewActivity) App.startNext(photos);
        assertEquals(Arrays.asList(first.getItemAtPosition(1), first.getItemAtPosition(0)), Arrays.asList(
                new File(view.getIntent().getStringExtra(CompareViewActivity.FirstPhotoPathKey)),
                new File(view.getIntent().getStringExtra(CompareViewActivity.SecondPhotoPathKey))));
        assertNotNull(((ImageView) view.findViewById(R.id.imageViewFirst)).getDrawable());
        assertNotNull(((ImageView) view.findViewById(R.id.imageViewSecond)).getDrawable());
    }

    /**
     * Clicks the main screen's photo button and builds the photo screen from the intent that click
     * started, taken through create, start and resume by setup.
     */
    private static ActivityController<PhotoActivity> openPhotos(MainActivity main) {
        main.findViewById(R.id.buttonPhoto).performClick();
        return Robolectric.buildActivity(PhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Writes an 8 by 6 all-black RGB image. ImageIO.write returns false when no writer matches, so
     * the assert stops the test if no file was written.
     */
    private static void writeJpeg(File file) throws Exception {
        assertTrue(ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", file));
    }
}
