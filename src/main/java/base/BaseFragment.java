package base;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import coder.mylibrary.util.ToastUtil;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen. Screens with @Subscribe methods call super.onCreateView(), which registers
 * them with EventBus. The host activity forwards key-down and new intents to the current screen.
 */
public abstract class BaseFragment extends QMUIFragment {
    protected Gson gson = new Gson();

    @Override
    protected View onCreateView() {
        // Register throws when a screen has no @Subscribe method, so only screens with one may
        // call this.
        EventBus.getDefault().register(this);
        // Returns null; subclasses build their own view after calling super.
        return null;
    }

    /**
     * Formats an amount in cents as "0.00".
     */
    protected String getDecimal(double cents) {
        // Divides as double: 1999 gives "19.99", 5 gives "0.05" and 0 gives "0.00".
        return new DecimalFormat("0.00").format(cents / 100);
    }

    /**
     * Asks to confirm the message; 确定 dismisses the dialog, then runs the action.
     */
    protected void confirm(String message, final Runnable action) {
        new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("标题").setMessage(message)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The dialog is dismissed before the action runs, so the action never sees
                        // it open.
                        action.run();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Toasts the answer of a Ping++ payment the host handed on; true when it was one.
     */
    protected boolean showPayAnswer(int requestCode, int resultCode, Intent data) {
        if (requestCode != Pingpp.REQUEST_CODE_PAYMENT || resultCode != Activity.RESULT_OK) {
            return false;
        }
        // Once both codes match, data and its extras must be non-null, or this throws.
        String result = data.getExtras().getString("pay_result");
        // Any other answer, null included, is shown as failed.
        ToastUtil.showShort("success".equals(result) ? "支付成功" : "cancel".equals(result) ? "支付已取消" : "支付失败");
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // false leaves the key to the host; a screen overrides this and returns true to consume
        // it.
        return false;
    }

    public void onNewIntent(Intent intent) {
    }
}
