/*
 * Lists ticket orders in four status tabs whose TicketOrderController pages report back through
 * refresh, which reloads, opens a screen or jumps to returns.
 */
package fragment.admin;

import android.view.View;

import fragment.ticket.TicketDetailFragment;

import listener.RefreshListener;

/**
 * 门票订单: the user's ticket orders, one tab per status (see TicketOrderController).
 */
public class OrderTicketListFragment extends OrderTabsFragment implements RefreshListener
{
    @Override
    protected View onCreateView()
    {
        return createView("门票订单", new String[]{"全部", "待付款", "待出行", "已取消"}, 0);
    }

    @Override
    protected View createPage(int i)
    {
        // Each page receives its tab index and this fragment as its listener.
        TicketOrderController page = new TicketOrderController(getActivity(), i);
        page.setListener(this);
        return page;
    }

    @Override
    void refreshPages()
    {
        for (View page : pages)
            ((TicketOrderController) page).refresh();
    }

    @Override
    public void refresh(int code, Object id, Object b)
    {
        // Unknown codes are ignored; codes 1 and 2 expect an Integer id and throw
        // ClassCastException otherwise.
        switch (code)
        {
            case 0:
                refreshPages();
                break;
            case 1://订单详情
                startFragment(new TicketOrderDetailFragment((Integer) id));
                break;
            case 2://再次预定: id is the ticket's
                startFragment(new TicketDetailFragment((Integer) id));
                break;
            case 3://退票进度
                // Opens the return list on its ticket tab, index 1.
                startFragment(new OrderReturnListFragment(1));
                break;
        }
    }
}
