package fragment.admin;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class MapLocationFragment extends BaseFragment {

    public MapLocationFragment() {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
