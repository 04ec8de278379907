package base;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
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
        EventBus.getDefault().register(this);
        return null;
    }

    /**
     * Formats an amount in cents as "0.00".
     */
    protected String getDecimal(double cents) {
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
                        action.run();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onNewIntent(Intent intent) {
    }
}
