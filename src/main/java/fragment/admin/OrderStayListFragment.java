package fragment.admin;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class OrderStayListFragment extends BaseFragment {

    public OrderStayListFragment() {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
