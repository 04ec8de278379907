package fragment.admin;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class OrderTicketListFragment extends BaseFragment {

    public OrderTicketListFragment() {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
