package utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache directories (internal, and external when mounted).
 */
public class CacheDataManager {

    /**
     * Text such as "0.00KB" or "1.25MB"; it starts with "0" when less than 1KB is left.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // The internal cache always counts. The external one counts only when storage is mounted,
        // since its directory may otherwise be null or unreadable.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        String[] units = {"KB", "MB", "GB"};
        // Bytes become KB first, so KB is the smallest unit. For example, 512 bytes gives "0.50KB"
        // and 1,310,720 bytes gives "1.25MB".
        double value = size / 1024.0;
        int i = 0;
        // Stops at GB, so anything larger stays in GB, such as "2048.00GB".
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new DecimalFormat("0.00").format(value) + units[i];
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A plain file lists as null and returns here, and the caller deletes it. A null directory
        // ends here too.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children go first, because File.delete fails on a directory that is not empty.
            deleteContents(f);
            f.delete();
        }
    }
}
