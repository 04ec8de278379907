package fragment.admin;

import android.view.View;

import bean.MessageEvent;

import fragment.gift.ProductDetailFragment;

import listener.RefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物订单: the user's product orders, one tab per status (see ProductOrderController).
 */
public class OrderProductListFragment extends OrderTabsFragment implements RefreshListener
{
    @Override
    protected View onCreateView()
    {
        // Only this list calls the base onCreateView first. Its view is discarded and createView's
        // is returned.
        super.onCreateView();
        return createView("礼物订单", new String[]{"全部", "待付款", "待发货", "待收货", "待评价"}, 0);
    }

    @Override
    protected View createPage(int i)
    {
        // The tab index goes to the controller as is, in the order of the labels above.
        ProductOrderController page = new ProductOrderController(getActivity(), i);
        page.setListener(this);
        page.setControlListener(controlListener);
        return page;
    }

    @Override
    void refreshPages()
    {
        for (View page : pages)
            ((ProductOrderController) page).refresh();
    }

    @Override
    public void refresh(int code, Object id, Object b)
    {
        // Code 0 reloads every tab, since a changed order may now belong under other tabs. Unknown
        // codes do nothing.
        switch (code)
        {
            case 0:
                refreshPages();
                break;
            case 1://订单详情
                // id must be an Integer; the cast throws otherwise.
                startFragment(new ProductOrderDetailFragment((Integer) id));
                break;
            case 2://再次购买: id is the product's
                startFragment(new ProductDetailFragment((Integer) id));
                break;
        }
    }

    /**
     * EvaluateMainFragment posts an empty MessageEvent once an evaluation is sent; other events
     * (e.g. flag 100, a failed request) are not for this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent)
    {
        // MapLocationFragment's flag-0 address event carries an object, so it does not trigger a
        // reload.
        if (messageEvent.getFlag() == 0 && messageEvent.getObject() == null)
            refreshPages();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
