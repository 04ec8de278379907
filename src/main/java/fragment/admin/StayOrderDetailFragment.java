package fragment.admin;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class StayOrderDetailFragment extends BaseFragment {

    public StayOrderDetailFragment(int stayOrderId) {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
