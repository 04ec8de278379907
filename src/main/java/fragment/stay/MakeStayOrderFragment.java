package fragment.stay;

import android.view.View;

import base.BaseFragment;

/** Skeleton: the screen is written by its issue. */
public class MakeStayOrderFragment extends BaseFragment {

    public MakeStayOrderFragment(bean.StayRoom stayRoom, Integer stayId, String stayName, int number, String in, String out, String nights, Long beginStamp, Long endStamp) {
    }

    @Override
    protected View onCreateView() {
        return new View(getActivity());
    }
}
