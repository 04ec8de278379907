package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the smaller JPEG copy of a picked photo that is uploaded, and deletes it afterwards.
 */
public class PhotoUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * Writes srcPath as a JPEG of the given quality (0-100) to targetPath, halving its size until
     * the longer side is at most 1280 px, and returns targetPath. When the source cannot be read or
     * the file cannot be written, no file is left at targetPath.
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        // Sample sizes are powers of two only. A 4000 px long side needs 4 (giving 1000 px), and
        // so does 3000 px, since 1500 is still over 1280.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // When the source is unreadable nothing is written, yet targetPath is still returned. The
        // returned path alone does not show that a file exists.
        if (bitmap == null) {
            return targetPath;
        }
        File target = new File(targetPath);
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A half-written file is removed so no truncated JPEG is left behind.
            target.delete();
        } finally {
            // Runs on every path, since the bitmap is not used after compressing.
            bitmap.recycle();
        }
        return targetPath;
    }

    /**
     * Deletes the file and lets the media store drop it, in case the scanner has indexed it.
     */
    public static void deletePic(Context context, String path) {
        new File(path).delete();
        // Scanning a path that no longer exists lets the media store drop its entry.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
