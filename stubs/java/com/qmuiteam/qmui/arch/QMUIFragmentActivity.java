// Stand-in for QMUI 1.x's com.qmuiteam.qmui.arch.QMUIFragmentActivity (only the members the app calls).
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

/**
 * Hosts a stack of {@link QMUIFragment}s in a FrameLayout with the id {@link #getContextViewId()}.
 * Every started fragment, the first one too, is a back-stack entry named after its class, so
 * popping the last one finishes the activity. Transactions run at once, not on the next loop.
 */
public abstract class QMUIFragmentActivity extends AppCompatActivity {

    protected abstract int getContextViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(getContextViewId());
        setContentView(container);
    }

    public QMUIFragment getCurrentFragment() {
        return (QMUIFragment) getSupportFragmentManager().findFragmentById(getContextViewId());
    }

    public void startFragment(QMUIFragment fragment) {
        String tag = fragment.getClass().getName();
        // No transition animations are set, unlike the library, which animates each page change.
        FragmentManager manager = getSupportFragmentManager();
        // Reordering lets a popped page be destroyed after the page under it is back, as the
        // real library's exit animation does (GuidMainFragment's closing event relies on it).
        manager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(getContextViewId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
        manager.executePendingTransactions();
    }

    public void popBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            manager.popBackStackImmediate();
        }
    }

    /** Pops back to the topmost fragment of that class; nothing happens if there is none. */
    public void popBackStack(Class<? extends QMUIFragment> cls) {
        getSupportFragmentManager().popBackStackImmediate(cls.getName(), 0);
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }
}
