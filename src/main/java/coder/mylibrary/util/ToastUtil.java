/*
 * Shows short toasts through BaseApplication's static context, so onCreate must already have run.
 */
package coder.mylibrary.util;

import android.widget.Toast;

import coder.mylibrary.base.BaseApplication;

public class ToastUtil {

    public static void showShort(String message) {
        Toast.makeText(BaseApplication.baseApplication, message, Toast.LENGTH_SHORT).show();
    }
}
