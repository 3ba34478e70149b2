/*
 * Static helpers for the app's folder under the external storage root: they check whether storage
 * is mounted, build paths inside the folder and list its files by ending. Every path goes through
 * getStorageDirectory, which tries to create the folder on each call.
 */
package m2m.bcf.model;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Backups and photos live in the app's folder on external storage.
 */
public class StorageProvider {

    private static final String StorageFolder = "BodyControl";

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Made on first use, so files can be written straight into it.
     */
    public static File getStorageDirectory() {
        File directory = new File(Environment.getExternalStorageDirectory(), StorageFolder);
        // mkdirs returns false both when the folder already exists and when it cannot be made. The
        // result is not used, so the path is returned either way.
        directory.mkdirs();
        return directory;
    }

    public static File getFileInStorage(String name) {
        return new File(getStorageDirectory(), name);
    }

    public static List<File> getFilesFromStorage(String extension) {
        return getFiles(getStorageDirectory(), extension);
    }

    public static List<File> getFilesFromStorageSubFolder(String folder, String extension) {
        // Only the app folder is created; a missing subfolder is not made and gives an empty list.
        return getFiles(new File(getStorageDirectory(), folder), extension);
    }

    /**
     * A missing folder gives an empty list.
     */
    private static List<File> getFiles(File directory, String extension) {
        List<File> result = new ArrayList<File>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Case-sensitive suffix match, so ".BAK" does not match ".bak"; subfolders whose
                // names end the same way are included too.
                if (file.getName().endsWith(extension)) {
                    result.add(file);
                }
            }
        }
        return result;
    }
}
