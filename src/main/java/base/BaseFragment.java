package base;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.qmuiteam.qmui.arch.QMUIFragment;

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

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onNewIntent(Intent intent) {
    }
}
