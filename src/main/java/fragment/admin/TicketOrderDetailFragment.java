package fragment.admin;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class TicketOrderDetailFragment extends BaseFragment {

    public TicketOrderDetailFragment(Integer id) {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
