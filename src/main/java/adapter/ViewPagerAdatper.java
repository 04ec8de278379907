package adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import listener.RefreshListener;

/**
 * Guide pager over the given views, which the caller may append to (then notifyDataSetChanged). A
 * tap on the last page calls refresh(0, null, null), which ends the guide.
 */
public class ViewPagerAdatper extends PagerAdapter {

    /**
     * Held by reference, not copied, so views the caller appends show up after
     * notifyDataSetChanged.
     */
    private List<View> views;
    private RefreshListener refreshListener;

    public ViewPagerAdatper(List<View> views) {
        this.views = views;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its view, since instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        // The listener is set again each time the page is built, replacing any earlier one on that
        // view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checked at tap time: later pages may have been appended since
                if (position == views.size() - 1 && refreshListener != null) {
                    refreshListener.refresh(0, null, null);
                }
            }
        });
        // A view that already has a parent makes addView throw, so each list entry must be a
        // distinct view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
