package fragment.admin;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class RequestReturnFragment extends BaseFragment {
    void showChoice() {
    }

    void denied() {
    }

    void nerverAskAgain() {
    }

    public RequestReturnFragment() {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
