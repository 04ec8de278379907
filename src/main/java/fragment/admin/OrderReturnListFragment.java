/*
 * Lists return orders in three tabs, each with its own kind of return controller, and opens on a
 * tab chosen by the caller.
 */
package fragment.admin;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 退款订单: the user's returns of gifts, tickets and stays, one tab each, opening on the given tab
 * (0 gifts, 1 tickets, 2 stays).
 */
@SuppressLint("ValidFragment")
public class OrderReturnListFragment extends OrderTabsFragment
{
    int tab;

    public OrderReturnListFragment(int tab)
    {
        this.tab = tab;
    }

    @Override
    protected View onCreateView()
    {
        return createView("退款订单", new String[]{"礼物", "门票", "民宿"}, tab);
    }

    @Override
    protected View createPage(int i)
    {
        // Tab 0 gets the gift controller, tab 1 the ticket one, and any other index the stay one.
        ReturnOrderController page = i == 0 ? new ReturnOrderGiftController(getActivity(), i)
                : i == 1 ? new ReturnOrderTicketController(getActivity(), i) : new ReturnOrderStayController(getActivity(), i);
        page.setControlListener(controlListener);
        return page;
    }

    /**
     * The casts rely on createView having added the pages in tab order.
     */
    @Override
    void refreshPages()
    {
        ((ReturnOrderGiftController) pages.get(0)).refreshData();
        ((ReturnOrderTicketController) pages.get(1)).refreshData();
        ((ReturnOrderStayController) pages.get(2)).refreshData();
    }
}
