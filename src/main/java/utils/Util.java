package utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.xiyoukeji.westlake.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The photo source dialog, the share image download and the share thumbnail bytes.
 */
public class Util {

    /**
     * Shows the photo source dialog (layout avatar_dialog) at the bottom of the screen. A tap on
     * btn_camera_avatar_dialog or btn_album_avatar_dialog closes it and passes the tapped view to
     * listener; Back or a tap outside just closes it.
     */
    public static void changeAvatar(Activity activity, final View.OnClickListener listener) {
        // Dismisses before calling listener, so the dialog is already gone when the listener
        // starts the camera or album screen.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.avatar_dialog);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                listener.onClick(view);
            }
        };
        dialog.findViewById(R.id.btn_camera_avatar_dialog).setOnClickListener(click);
        dialog.findViewById(R.id.btn_album_avatar_dialog).setOnClickListener(click);
        // Bottom gravity and full width make the dialog sit at the bottom as a strip across the
        // screen; the height follows its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * PNG bytes of the bitmap (the WeChat share thumbnail); recycles it when needRecycle is true.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            // Recycled only after compress has read the pixels; with needRecycle true the caller
            // must not use the bitmap again.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * The image at url (a share's picture), read on a worker thread, since Android refuses network
     * access on the main thread; the caller waits for it. The stream is closed after reading.
     */
    public static Bitmap getBitmap(final String url) throws IOException {
        FutureTask<Bitmap> task = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws IOException {
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null when the bytes are not a decodable image, so
                    // getBitmap can return null without throwing.
                    return BitmapFactory.decodeStream(in);
                }
            }
        });
        new Thread(task).start();
        try {
            // get() has no timeout, so this waits as long as the connection takes.
            return task.get();
        } catch (InterruptedException | ExecutionException e) {
            // An IOException from call() arrives here wrapped in the ExecutionException, which is
            // wrapped once more.
            throw new IOException(e);
        }
    }
}
