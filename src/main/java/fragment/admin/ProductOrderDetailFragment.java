package fragment.admin;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class ProductOrderDetailFragment extends BaseFragment {

    public ProductOrderDetailFragment(int productOrderId) {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
