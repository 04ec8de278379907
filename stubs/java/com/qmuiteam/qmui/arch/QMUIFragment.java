// Stand-in for QMUI 1.x's com.qmuiteam.qmui.arch.QMUIFragment (only the members the app calls).
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page shown by a {@link QMUIFragmentActivity}. Subclasses build their view in the no-arg
 * {@link #onCreateView()}, which runs once: when the page comes back from the back stack the same
 * view is shown again, so the page keeps its state and its set-up (bindings, registrations) is not
 * repeated.
 */
public abstract class QMUIFragment extends Fragment {
    private View mBaseView;

    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBaseView == null) {
            mBaseView = onCreateView();
        } else if (mBaseView.getParent() != null) {
            ((ViewGroup) mBaseView.getParent()).removeView(mBaseView);
        }
        return mBaseView;
    }

    /** Swipe-back is not implemented; the value is only kept for the pages that override it. */
    protected boolean canDragBack() {
        return true;
    }

    /** Whether the page draws under the status bar; kept for the pages that override it. */
    protected boolean translucentFull() {
        return false;
    }

    public QMUIFragmentActivity getBaseFragmentActivity() {
        return (QMUIFragmentActivity) getActivity();
    }

    protected void startFragment(QMUIFragment fragment) {
        getBaseFragmentActivity().startFragment(fragment);
    }

    protected void popBackStack() {
        getBaseFragmentActivity().popBackStack();
    }
}
