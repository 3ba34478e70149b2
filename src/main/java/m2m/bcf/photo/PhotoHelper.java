/*
 * Static helpers that map a date to a photo file path under the storage directory, load such a
 * file into an ImageView at display size, and list stored photos. The date-based overloads resolve
 * the path first and then share the path-based loader, whose boolean result tells whether a bitmap
 * was set.
 */
package m2m.bcf.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.Display;
import android.widget.ImageView;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import m2m.bcf.model.StorageProvider;
import m2m.bcf.utils.ImageLoader;

public class PhotoHelper {
    /**
     * Subfolder name shared by path building and photo listing.
     */
    public static final String PhotoPath = "photos";

    public static String getPhotoPath(Calendar date) {
        String dateStr = getDateString(date);

        // The path is the storage directory, then the photos folder, then the day as yyyy-MM-dd
        // plus .jpg, so all photos taken on one day map to a single file.
        return StorageProvider.getStorageDirectory() + File.separator + PhotoPath +
                File.separator + dateStr + ".jpg";
    }

    private static String getDateString(Calendar date) {
        // android.text.format.DateFormat formats the Calendar's own fields, and the year-month-day
        // order makes file names sort by date.
        return DateFormat.format("yyyy-MM-dd", date).toString();
    }

    public static boolean setFullScreenPhoto(ImageView photoView, Calendar dateOfPhoto, Activity activity) {
        Point displaySize = getDisplaySize(activity);

        // The display width and height in pixels are passed as the required size for ImageLoader.
        return setPhoto(photoView, dateOfPhoto, displaySize.x, displaySize.y);
    }

    public static boolean setFullScreenPhoto(ImageView photoView, String photoPath, Activity activity) {
        Point displaySize = getDisplaySize(activity);

        return setPhoto(photoView, photoPath, displaySize.x, displaySize.y);
    }

    private static boolean setPhoto(ImageView photoView, Calendar dateOfPhoto, int requiredWidth, int requiredHeight) {
        String photoPath = getPhotoPath(dateOfPhoto);

        return setPhoto(photoView, photoPath, requiredWidth, requiredHeight);
    }

    private static boolean setPhoto(ImageView photoView, String photoPath, int requiredWidth, int requiredHeight) {
        boolean result;

        Bitmap photo = ImageLoader.getImageFromFile(photoPath, requiredWidth, requiredHeight);

        // A null bitmap from ImageLoader leaves the view's current image in place and returns
        // false, so callers can show a fallback.
        if (photo == null) {
            result = false;
        } else {
            photoView.setImageBitmap(photo);
            result = true;
        }
        return result;
    }

    public static Point getDisplaySize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Display.getSize exists from HONEYCOMB_MR2 on, and older releases fall back to the
        // deprecated getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        } else {
            size.set(display.getWidth(), display.getHeight());
        }
        return size;
    }

    public static List<File> getPhotos() {
        // Lists .jpg files using the same subfolder name as getPhotoPath.
        return StorageProvider.getFilesFromStorageSubFolder(PhotoPath, ".jpg");
    }
}
