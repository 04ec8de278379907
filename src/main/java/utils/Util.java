package utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.xiyoukeji.westlake.R;

import java.io.ByteArrayOutputStream;

/**
 * The photo source dialog and the share thumbnail bytes.
 */
public class Util {

    /**
     * Shows the photo source dialog (layout avatar_dialog) at the bottom of the screen. A tap on
     * btn_camera_avatar_dialog or btn_album_avatar_dialog closes it and passes the tapped view to
     * listener; Back or a tap outside just closes it.
     */
    public static void changeAvatar(Activity activity, final View.OnClickListener listener) {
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
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
