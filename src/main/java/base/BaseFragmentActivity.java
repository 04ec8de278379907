package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.xiyoukeji.westlake.R;

/**
 * Base of every screen host: it shows its first fragment in R.id.container and forwards key-down, new
 * intents and the activity results started from the activity itself (Weibo SSO, Ping++) to the
 * current fragment.
 */
public abstract class BaseFragmentActivity extends QMUIFragmentActivity {

    protected abstract BaseFragment firstFragment();

    @Override
    protected int getContextViewId() {
        return R.id.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startFragment(firstFragment());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseFragment fragment = (BaseFragment) getCurrentFragment();
        return fragment != null && fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getCurrentFragment() != null) {
            ((BaseFragment) getCurrentFragment()).onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests a fragment started itself carry its index in the high bits and
        // have reached it already.
        if (requestCode >> 16 == 0 && getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
