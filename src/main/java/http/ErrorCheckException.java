/*
 * Runtime exception whose constructor reacts to a ResponseData the moment it is built. It first
 * posts a MessageEvent carrying 100 on the default EventBus. For any code other than 1 it toasts
 * the server message; for code 1 it queues the login screen after 200 ms.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import bean.MessageEvent;
import bean.ResponseData;

import coder.mylibrary.base.BaseApplication;
import coder.mylibrary.manager.ActivityManager;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import constant.Constant;

import fragment.other.LoginFragment;

import org.greenrobot.eventbus.EventBus;

public class ErrorCheckException extends RuntimeException {

    // Opens the login screen, but only while Constant.INDEX is still 0
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Constant.INDEX == 0) {
                Constant.INDEX += 1;
                ((QMUIFragmentActivity) ActivityManager.getInstance().currentActivity()).startFragment(new LoginFragment(0));
            }
        }
    };

    public ErrorCheckException(ResponseData responseData) {
        EventBus.getDefault().post(new MessageEvent<>(100));
        if (responseData.getCode() != 1) {
            Toast.makeText(BaseApplication.baseApplication.getApplicationContext(), responseData.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            // The Handler is created with this object on the constructing thread, so that thread
            // needs a Looper. Once INDEX is raised, later code-1 errors open no further login
            // screen.
            handler.sendMessageDelayed(new Message(), 200);
        }
    }
}
