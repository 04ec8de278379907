package fragment.admin;

import adapter.ViewPagerAdatper;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import java.util.ArrayList;
import java.util.List;

import listener.ControlListener;

/**
 * Tabs over a pager of list pages, under a top bar with a back button: the base of the order lists
 * and of the return list. Subclasses give the title, the tab labels and one page per tab.
 */
abstract class OrderTabsFragment extends BaseFragment
{
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    List<View> pages = new ArrayList<>();
    boolean shown;
    /**
     * Lets the pages open screens.
     */
    ControlListener controlListener = new ControlListener()
    {
        @Override
        public void startFragment(BaseFragment fragment)
        {
            // The call is qualified with the outer class, because a bare startFragment here would
            // call this listener itself.
            OrderTabsFragment.this.startFragment(fragment);
        }
    };

    /**
     * The page of tab i.
     */
    protected abstract View createPage(int i);

    /**
     * Reloads every page from its first page.
     */
    void refreshPages()
    {
    }

    protected View createView(String title, String[] titles, int tab)
    {
        View view = View.inflate(getActivity(), R.layout.fragment_order_list, null);
        ButterKnife.bind(this, view);
        topbar.setTitle(title);
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                popBackStack();
            }
        });
        // Pages are added in tab order, so pages.get(i) is tab i's page.
        for (int i = 0; i < titles.length; i++)
        {
            tabs.addTab(new QMUITabSegment.Tab(null, null, titles[i], false));
            // createPage runs inside createView, so any subclass field it reads must be set before
            // onCreateView.
            pages.add(createPage(i));
        }
        pager.setAdapter(new ViewPagerAdatper(pages));
        // false: labels come from the tabs added above, not from the adapter.
        tabs.setupWithViewPager(pager, false);
        // ViewPager clamps an out-of-range tab; for example, 5 with three pages opens the third.
        pager.setCurrentItem(tab);
        return view;
    }

    /**
     * Back from a screen it opened (a detail's cancel, delete or payment may have changed the
     * orders), the pages load again.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // The first resume follows createView, so only later resumes reload the pages.
        if (shown)
            refreshPages();
        shown = true;
    }

    /**
     * A payment the pages started may have changed the orders.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any outcome of the payment reloads, a cancel included.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT)
            refreshPages();
    }
}
