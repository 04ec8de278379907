// Stand-in for the Sina Weibo SDK's SsoHandler (sign-in through the Weibo app).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * authorize() would hand over to the Weibo app, which is not there: it starts nothing and reports
 * onFailure at once, and keeps the listener. A result that comes to authorizeCallBack with request
 * code REQUEST_CODE_SSO_AUTH (only a test sends one) reaches that listener: RESULT_OK with the
 * extras "uid" and "access_token" is onSuccess, RESULT_CANCELED is cancel(), anything else
 * onFailure.
 */
public class SsoHandler {

    public static final int REQUEST_CODE_SSO_AUTH = 32973;

    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        this.listener = listener;
        listener.onFailure(new WbConnectErrorMessage("Weibo app is not installed"));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener == null || requestCode != REQUEST_CODE_SSO_AUTH) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.cancel();
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
            listener.onSuccess(Oauth2AccessToken.parseAccessToken(data.getExtras()));
        } else {
            listener.onFailure(new WbConnectErrorMessage("Weibo sign-in failed"));
        }
    }
}
