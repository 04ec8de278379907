/*
 * Lists stay orders in five status tabs, each a StayOrderController that reports back through
 * refresh to reload, open an order or book again.
 */
package fragment.admin;

import android.view.View;

import fragment.stay.StayDetailFragment;

import listener.RefreshListener;

/**
 * 民宿订单: the user's stay orders, one tab per status (see StayOrderController).
 */
public class OrderStayListFragment extends OrderTabsFragment implements RefreshListener
{
    @Override
    protected View onCreateView()
    {
        return createView("民宿订单", new String[]{"全部", "待付款", "待使用", "已完成", "已取消"}, 0);
    }

    @Override
    protected View createPage(int i)
    {
        // Each page gets its tab index and this fragment as its listener.
        StayOrderController page = new StayOrderController(getActivity(), i);
        page.setListener(this);
        return page;
    }

    @Override
    void refreshPages()
    {
        for (View page : pages)
            ((StayOrderController) page).refresh();
    }

    @Override
    public void refresh(int code, Object id, Object name)
    {
        // Code 0 reloads every tab, 1 opens the order detail and 2 the stay detail; any other code
        // does nothing.
        switch (code)
        {
            case 0:
                refreshPages();
                break;
            case 1://订单详情
                startFragment(new StayOrderDetailFragment((Integer) id));
                break;
            case 2://再次预定: the stay's id and name
                startFragment(new StayDetailFragment((Integer) id, (String) name));
                break;
        }
    }
}
