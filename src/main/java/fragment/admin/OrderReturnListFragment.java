package fragment.admin;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class OrderReturnListFragment extends BaseFragment {

    public OrderReturnListFragment(int tab) {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
