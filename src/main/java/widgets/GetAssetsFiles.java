package widgets;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file out of the app's assets so that a reader can open it from storage.
 */
public class GetAssetsFiles {

    /**
     * Writes the asset fileName to dirPath/fileName, replacing an older copy; a failure is only
     * logged.
     */
    public static void putAssetsToSDCard(Context context, String fileName, String dirPath) {
        // FileOutputStream truncates an existing copy. dirPath must already exist, or the open
        // fails and the failure is only logged. Both streams are closed either way.
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
            byte[] buffer = new byte[8192];
            int n;
            // The last read may fill only part of the buffer, so only n bytes are written.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
