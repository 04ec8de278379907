/*
 * Receives WeChat's result in an activity that handles the launching intent and closes at once,
 * turning a successful response into an EventBus event for screens still open.
 */
package com.xiyoukeji.westlake.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bean.MessageEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback: a granted sign-in posts its code (flag 2) for LoginFragment and
 * SetMainFragment; a successful share posts flag 3 for the detail screens.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        // Nothing is shown; the activity ends as soon as the response has been dispatched.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied request ends here, so listeners hear only of successes.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new MessageEvent<>(2, ((SendAuth.Resp) resp).code));
        } else {
            // Any other successful response counts as a share.
            EventBus.getDefault().post(new MessageEvent<>(3));
        }
    }
}
