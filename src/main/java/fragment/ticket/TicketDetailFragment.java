package fragment.ticket;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class TicketDetailFragment extends BaseFragment {

    public TicketDetailFragment(Integer ticketId) {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
