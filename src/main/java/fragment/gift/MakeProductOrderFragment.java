package fragment.gift;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class MakeProductOrderFragment extends BaseFragment {

    public MakeProductOrderFragment(int from) {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
