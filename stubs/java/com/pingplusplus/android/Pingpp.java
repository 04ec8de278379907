// Stand-in for the Ping++ payment SDK's Pingpp: no payment is made; it always answers unpaid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * createPayment answers by calling the activity's onActivityResult(REQUEST_CODE_PAYMENT,
 * RESULT_OK, data), posted to the main looper, where data holds the strings "pay_result"
 * ("cancel"), "error_msg" and "extra_msg".
 */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1;

    private static String testPayResult;

    private Pingpp() {
    }

    /**
     * The charge is ignored here; the Ping++ SDK uses it to start the payment and reports the
     * outcome to onActivityResult.
     */
    public static void createPayment(final Activity activity, String charge) {
        String result = testPayResult != null ? testPayResult : "cancel";
        final Intent data = new Intent()
                .putExtra("pay_result", result)
                .putExtra("error_msg", "success".equals(result) ? "" : "user_cancelled")
                .putExtra("extra_msg", "success".equals(result) ? "" : "payment is not available in this build");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // onActivityResult is protected; there is no public way to hand an activity a result.
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /**
     * TEST ONLY; nothing in the app calls it. Sets the "pay_result" of the following answers (e.g.
     * "success"); null restores "cancel".
     */
    public static void setTestPayResult(String payResult) {
        testPayResult = payResult;
    }
}
