/*
 * Shows one paged list of the user's product orders inside a SpringView and turns taps on each row
 * into order updates, payments or requests to the host. The constructor builds the views and asks
 * the Presenter for page 1. Pull-down and pull-up change the page and ask again, and
 * getProductOrderListByUser either replaces or extends the shared list that the adapter draws. Row
 * actions build a map holding the order id and send it through the Presenter, whose answers come
 * back to updateProductOrder or alipay. The host must supply the RefreshListener and
 * ControlListener, which carry every move to another screen.
 */
package fragment.admin;

import adapter.ProductOrderListAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import bean.AlipayRequest;
import bean.ProductOrder;
import bean.ProductOrderListRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.manager.ActivityManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xiyoukeji.westlake.R;

import fragment.gift.HandleSucceedFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ControlListener;
import listener.RefreshListener;

import mvp.Presenter;
import mvp.ViewsContainer;

import widgets.RecycleViewDivider;

/**
 * 礼物订单: one tab of the user's product orders. Type 0 asks for all orders, type n for the orders
 * of status n-1 (1 unpaid, 2 awaiting shipment, 3 shipped, 4 received).
 */
public class ProductOrderController extends FrameLayout implements ViewsContainer.ProductOrderView
{
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.springview)
    SpringView springView;

    /**
     * Page number sent with each request, starting at 1. It is reset to 1 on refresh and raised by
     * one on each load-more.
     */
    int page = 1;
    /**
     * Page size, sent as per_page with every request.
     */
    int per_page = 10;
    /**
     * Shared with the adapter, which draws it. Changes made here show only after
     * notifyDataSetChanged.
     */
    List<ProductOrder> list = new ArrayList<>();
    ProductOrderListAdapter adapter;
    /**
     * Also handed to the ProductOrderListAdapter constructor, so rows and query come from the same
     * tab type.
     */
    int type;
    /**
     * The order whose receipt is being confirmed; its success opens the receipt screen.
     */
    Integer receivedId;
    public RefreshListener listener;
    public ControlListener controlListener;
    Presenter presenter;

    /**
     * Inflates and binds before initView, because initView uses the bound recycle and springView.
     * The first request goes out only after the adapter exists, because its answer writes to the
     * adapter and to springView.
     */
    public ProductOrderController(@NonNull Context context, int type)
    {
        super(context);
        this.type = type;
        LayoutInflater.from(context).inflate(R.layout.controller_product_order, this);
        ButterKnife.bind(this);
        presenter = new Presenter(this);
        initView();
        getProductOrder();
    }

    /**
     * Builds the query from type and the current page, and the answer arrives in
     * getProductOrderListByUser. For type 3 the map is status 2, page 1, per_page 10. For type 0
     * the status key is left out, so every status comes back.
     */
    private void getProductOrder()
    {
        Map<String, Object> map = new HashMap<>();
        if (type > 0)
            map.put("status", type - 1);
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getProductOrderListByUser(map);
    }

    private void initView()
    {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Going back to page 1 makes the answer clear the list instead of appending to it.
                page = 1;
                getProductOrder();
            }

            @Override
            public void onLoadmore()
            {
                // The answer for this page is appended after the rows already shown.
                page++;
                getProductOrder();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.colorGrayfb)));
        adapter = new ProductOrderListAdapter(list, type);
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // A row tap passes code 1 and the order id to the host. setListener must have been
                // called first, since listener is used without a null check.
                listener.refresh(1, list.get(position).getId(), null);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                final ProductOrder productOrder = list.get(position);
                final Map<String, Object> map = new HashMap<>();
                map.put("id", productOrder.getId());
                // Cleared on every action, so only a receipt confirmation leaves an id for
                // updateProductOrder to act on.
                receivedId = null;
                switch (view.getId())
                {
                    case R.id.tvCancel://取消订单
                        confirm("确认取消订单？", map, "status", 5);
                        break;
                    case R.id.tvDelete://删除订单
                        confirm("确认删除订单？", map, "del_status", 1);
                        break;
                    case R.id.tvPay://去支付
                        // Type 0 marks a product payment, with request code 3.
                        map.put("type", 0);
                        presenter.alipay(map, 3);
                        break;
                    case R.id.tvToast://提醒发货
                        // A reminder sent within the last 6 hours greys the button (see the
                        // adapter); it is not sent again.
                        if (null != productOrder.getToast_time() && System.currentTimeMillis() - productOrder.getToast_time() <= 60 * 1000 * 60 * 6)
                            break;
                        map.put("toast", 1);
                        presenter.updateProductOrder(map, 0);
                        break;
                    case R.id.tvReceive://确认收货
                        // Remembered so that updateProductOrder opens the receipt screen for this
                        // order once the server answers. Here no dialog asks first, unlike cancel
                        // and delete.
                        receivedId = productOrder.getId();
                        map.put("status", 3);
                        presenter.updateProductOrder(map, 0);
                        break;
                    case R.id.tvDelivery://查看物流: shown with the order
                        listener.refresh(1, productOrder.getId(), null);
                        break;
                    case R.id.tvAgain://再次购买: the first product of the order
                        // Code 2 carries a product id rather than an order id to the host.
                        listener.refresh(2, productOrder.getOrderProducts().get(0).getProduct_id(), null);
                        break;
                    case R.id.tvEvaluate://评价
                        controlListener.startFragment(new EvaluateMainFragment(productOrder.getId(), 1));
                        break;
                }
            }
        });
    }

    /**
     * Asks before a cancel or a delete. Only the confirm action writes key and value into the map
     * and sends the update, so dismissing the dialog sends nothing. For a delete, the map sent
     * becomes id plus del_status 1.
     */
    private void confirm(String message, final Map<String, Object> map, final String key, final int value)
    {
        new QMUIDialog.MessageDialogBuilder(getContext()).setTitle("标题").setMessage(message)
                .addAction("取消", new QMUIDialogAction.ActionListener()
                {
                    @Override
                    public void onClick(QMUIDialog dialog, int index)
                    {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener()
                {
                    @Override
                    public void onClick(QMUIDialog dialog, int index)
                    {
                        dialog.dismiss();
                        map.put(key, value);
                        presenter.updateProductOrder(map, 0);
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    public void setControlListener(ControlListener controlListener)
    {
        this.controlListener = controlListener;
    }

    public void setListener(RefreshListener listener)
    {
        this.listener = listener;
    }

    /**
     * Reloads from page 1, so the answer replaces the whole list.
     */
    public void refresh()
    {
        page = 1;
        getProductOrder();
    }

    @Override
    public void getProductOrderListByUser(ProductOrderListRequest productOrderListRequest)
    {
        // Ends the header or footer animation, whichever one started this request.
        springView.onFinishFreshAndLoad();
        // Page 1 comes from construction, refresh or pull-down, and replaces the list. Any later
        // page is added after it.
        if (page == 1)
            list.clear();
        list.addAll(productOrderListRequest.getProductOrderList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateProductOrder()
    {
        // Every successful update asks the host to refresh with code 0 before the receipt screen,
        // if any, is opened.
        listener.refresh(0, null, null);
        if (receivedId != null)
        {
            controlListener.startFragment(new HandleSucceedFragment(receivedId));
            // Reset so that a later cancel, delete or reminder answer does not open the receipt
            // screen again.
            receivedId = null;
        }
    }

    @Override
    public void alipay(AlipayRequest alipayRequest)
    {
        // Hands the charge, serialised to JSON with Gson, to Ping++ together with the current
        // foreground activity. The payment's outcome therefore goes back to that activity rather
        // than to this view.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), new Gson().toJson(alipayRequest.getCh()));
    }
}
