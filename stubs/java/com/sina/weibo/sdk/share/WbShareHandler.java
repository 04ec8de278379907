// Stand-in for the Sina Weibo SDK's WbShareHandler (sharing through the Weibo app).
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * shareMessage() would hand the message to the Weibo app, which is not there: nothing is shared
 * and no answer comes; the message is kept for getSharedMessage(). The Weibo app's answer comes
 * back as a new intent to the activity; doResultIntent reads its int extra EXTRA_RESULT
 * (RESULT_SUCCESS, RESULT_CANCEL or RESULT_FAIL) and ignores an intent without it.
 */
public class WbShareHandler {

    public static final String EXTRA_RESULT = "weibo_share_result";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_FAIL = 2;

    private WeiboMultiMessage sharedMessage;

    public WbShareHandler(Activity activity) {
    }

    public void registerApp() {
    }

    /**
     * clientOnly is ignored here; in the SDK it limits sharing to the Weibo app.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        sharedMessage = message;
    }

    /**
     * The last message given to shareMessage, or null (for tests).
     */
    public WeiboMultiMessage getSharedMessage() {
        return sharedMessage;
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(EXTRA_RESULT)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_RESULT, RESULT_FAIL)) {
            case RESULT_SUCCESS:
                callback.onWbShareSuccess();
                break;
            case RESULT_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
