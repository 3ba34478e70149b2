/*
 * Both loaders decode twice. The first pass reads only the bounds, to learn the full size without
 * allocating pixels. The second decodes the pixels with the sample size picked from that size.
 */
package m2m.bcf.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes bitmaps scaled down by a power of two towards the asked size. A size that is not
 * positive (such as MATCH_PARENT or WRAP_CONTENT from layout params) means no scaling.
 */
public class ImageLoader {

    public static Bitmap getImage(Resources resources, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        options.inSampleSize = getSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /**
     * Returns null when there is no file at the path.
     */
    public static Bitmap getImageFromFile(String path, int width, int height) {
        // A missing path or a directory returns null before any decoding.
        if (!new File(path).isFile()) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = getSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int getSampleSize(BitmapFactory.Options options, int width, int height) {
        int sampleSize = 1;
        if (width > 0 && height > 0) {
            // Doubles while both halved sides still reach the target, so the result never drops
            // below it. Example: 4000×3000 asked as 1000×700 goes 1, 2, 4 and stops, since 4000 /
            // 8 is 500; the bitmap comes out 1000×750.
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }
}
