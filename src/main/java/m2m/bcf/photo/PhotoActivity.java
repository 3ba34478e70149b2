/*
 * Tabbed photo screen for the logged-in user. Its pager adapter supplies the photo pages, and its
 * menu either launches the camera or shows where photos are stored. A PhotoService built from the
 * user's name provides the directory and target path, so injection must come before that service
 * is built in onCreate. Photos are captured by the system camera app, which writes directly to a
 * path derived from the current time.
 */
package m2m.bcf.photo;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.File;
import java.util.Calendar;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.StorageProvider;
import m2m.bcf.pager.TabPager;

public class PhotoActivity extends TabPager {
    @Inject ILoginService loginService;

    PhotoService photoService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing storage only triggers a warning here: the activity still opens, and
        // cameraClicked checks again before capturing.
        if (!StorageProvider.isStorageAvailable()) {
            Toast.makeText(this, R.string.error_cannot_find_sdcard, Toast.LENGTH_LONG).show();
        }

        // Injection fills loginService, which the next line needs to name the user's PhotoService.
        BodyControlApplication.getInstance().inject(this);
        photoService = new PhotoService(loginService.getLoggedInUser().getName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected FragmentPagerAdapter createSectionsPagerAdapter() {
        return new PhotoPagerAdapter(getSupportFragmentManager(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == R.id.menu_take_photo) {
            cameraClicked();
        } else if (item.getItemId() == R.id.menu_photo_info) {
            showPhotoInfo();
        } else {
            // Items other than the two photo actions go to the base handler, and its result is
            // returned.
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void showPhotoInfo() {
        // Shows the absolute photo directory path with a single OK button that only dismisses the
        // dialog.
        AlertDialog infoDialog =  new AlertDialog.Builder(this)
                .setTitle(R.string.photo_path_info)
                .setMessage(photoService.getPhotoDirectory().getAbsolutePath())
                .setPositiveButton(android.R.string.ok, null).create();

        infoDialog.show();
    }

    public void cameraClicked() {
        if (!StorageProvider.isStorageAvailable()) {
            Toast.makeText(this, R.string.error_cannot_find_sdcard, Toast.LENGTH_LONG).show();
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The directory is created first so the folder of the EXTRA_OUTPUT file exists when
            // the camera app writes to it.
            photoService.makePhotoDirectoryIfNeeded();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                    new File(photoService.getPhotoPath(Calendar.getInstance()))));
            int requestCode = 1638;
            startActivityForResult(cameraIntent, requestCode);
        }
    }
}
