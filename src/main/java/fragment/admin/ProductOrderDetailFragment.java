/*
 * Shows one product order by id: a header with status, receiver, order number and time above the
 * list of its products, and a bottom bar of actions that depend on the status. Every onResume asks
 * the Presenter for the order, and getProductOrderById rebuilds the list, the totals and the
 * buttons from the answer. Button taps send updates through the Presenter and keep the sent map in
 * update, so that updateProductOrder can tell a delete, a receipt and other changes apart.
 * Payments go through alipay, and their result returns through onActivityResult.
 */
package fragment.admin;

import adapter.OrderProductListAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.Address;
import bean.AlipayRequest;
import bean.OrderProduct;
import bean.ProductOrder;
import bean.ProductOrderRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.DateUtil;
import coder.mylibrary.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import fragment.gift.HandleSucceedFragment;
import fragment.gift.ProductDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * 商品订单详情: the order's status, address and products, with the actions its list row offers.
 * Each product that may still be returned has a return button.
 */
@SuppressLint("ValidFragment")
public class ProductOrderDetailFragment extends BaseFragment implements ViewsContainer.ProductOrderDetailView {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvToast)
    TextView tvToast;
    @BindView(R.id.tvDelivery)
    TextView tvDelivery;
    @BindView(R.id.tvReceive)
    TextView tvReceive;
    @BindView(R.id.tvAgain)
    TextView tvAgain;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    @BindView(R.id.tvPay)
    TextView tvPay;

    /**
     * Order id taken from the constructor. It is used for every request and for the screens opened
     * from here.
     */
    int productOrderId;
    ProductOrder productOrder;
    /**
     * Shared with the adapter and refilled in place on each load, so the adapter keeps drawing the
     * same list object.
     */
    List<OrderProduct> orderProducts = new ArrayList<>();
    OrderProductListAdapter adapter;
    ViewHolder viewHolder;
    Presenter presenter;
    /**
     * The last update sent, so that its answer knows what was done.
     */
    Map<String, Object> update;

    public ProductOrderDetailFragment(int productOrderId) {
        this.productOrderId = productOrderId;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_product_order_detail, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("订单详情");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        View header = View.inflate(getActivity(), R.layout.header_product_order_detail, null);
        // The header's views are bound into viewHolder, which getProductOrderById fills on each
        // load.
        viewHolder = new ViewHolder(header);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderProductListAdapter(orderProducts, 1);
        adapter.bindToRecyclerView(recycle);
        // The rows report btReturn with their position less the one header row.
        adapter.setHeaderView(header);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the return request for that product of this order, passing the order
                // product's own id together with the order id.
                startFragment(new RequestReturnFragment(productOrderId, orderProducts.get(position).getId()));
            }
        });
        return view;
    }

    /**
     * Loads on every return too, so a return request, an evaluation or a payment shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /**
     * Asks for this order by order_id. The answer arrives in getProductOrderById.
     */
    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", productOrderId);
        presenter.getProductOrderById(map, 0);
    }

    @Override
    public void getProductOrderById(ProductOrderRequest productOrderRequest) {
        // The answer replaces productOrder and the whole product list each time, so repeated loads
        // never stack rows.
        productOrder = productOrderRequest.getProductOrder();
        orderProducts.clear();
        orderProducts.addAll(productOrder.getOrderProduct());
        adapter.notifyDataSetChanged();

        // Counts pieces, not rows: two rows with numbers 2 and 3 give 共5件商品.
        int number = 0;
        for (OrderProduct orderProduct : orderProducts) {
            number += orderProduct.getNumber();
        }
        String symble = getString(R.string.symble);
        // Product cost and shipping cost both pass through getDecimal, and the shipping cost
        // appears in brackets after the total.
        tvCost.setText("共" + number + "件商品，合计" + symble + getDecimal(productOrder.getProduct_costs())
                + "(含运费" + symble + getDecimal(productOrder.getShipping_costs()) + ")");
        Address address = productOrder.getAddress();
        // Without an address, the name and address lines keep whatever text they had before.
        if (address != null) {
            viewHolder.tvName.setText("收货人：" + address.getName() + "  " + address.getPhone());
            viewHolder.tvAddress.setText("收货地址：" + address.getArea() + address.getAddress());
        }
        viewHolder.tvNo.setText("订单号：" + productOrder.getNo());
        // create_time counts seconds, so it is multiplied by 1000 to give the milliseconds that
        // the date format expects.
        viewHolder.tvTime.setText("下单时间：" + DateUtil.getMillon(productOrder.getCreate_time() * 1000));

        int status = productOrder.getStatus();
        // Status indexes this array, so it must lie between 0 and 5: 0 unpaid, 1 awaiting
        // shipment, 2 shipped, 3 succeeded, 4 completed, 5 cancelled.
        viewHolder.tvStatus.setText(new String[]{"待付款", "等待商家发货", "仓库已发货", "交易成功", "已完成", "已取消"}[status]);
        // Each button shows only for the statuses named in its own call. For example, status 2
        // shows only delivery and receive, and status 4 or 5 shows only delete.
        show(tvCancel, status == 0);
        show(tvPay, status == 0);
        show(tvToast, status == 1);
        show(tvDelivery, status == 2);
        show(tvReceive, status == 2);
        show(tvAgain, status == 3);
        show(tvEvaluate, status == 3);
        show(tvDelete, status == 4 || status == 5);
        // A reminder sent within the last 6 hours (toast_time is in ms) greys the button out.
        boolean toasted = productOrder.getToast_time() != null && System.currentTimeMillis() - productOrder.getToast_time() <= 6 * 3600 * 1000;
        // Disabled while greyed, so a second reminder within 6 hours cannot be sent from here.
        tvToast.setEnabled(!toasted);
        tvToast.setTextColor(ContextCompat.getColor(getActivity(), toasted ? R.color.colorGray9b : R.color.colorPrimary));
        tvToast.setBackgroundResource(toasted ? R.drawable.shape_button_gray : R.drawable.shape_button_blue);
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden buttons take no space in the bar.
     */
    private void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tvDelete, R.id.tvCancel, R.id.tvToast, R.id.tvDelivery, R.id.tvReceive, R.id.tvAgain, R.id.tvEvaluate, R.id.tvPay})
    public void onViewClicked(View view) {
        // Every action starts from the order id, and each case adds the one field it changes.
        Map<String, Object> map = new HashMap<>();
        map.put("id", productOrderId);
        switch (view.getId()) {
            case R.id.tvDelete:
                map.put("del_status", 1);
                // Delete, cancel and receipt send nothing until the dialog's confirm runs.
                confirm("确认删除订单？", map);
                break;
            case R.id.tvCancel:
                map.put("status", 5);
                confirm("确认取消订单？", map);
                break;
            case R.id.tvReceive:
                map.put("status", 3);
                confirm("确认收货？", map);
                break;
            case R.id.tvToast://提醒发货
                map.put("toast", 1);
                // The reminder is sent without a dialog. update is set first, so its answer shows
                // the reminder toast and reloads.
                update = map;
                presenter.updateProductOrder(map, 1);
                break;
            case R.id.tvDelivery:
                // No logistics data exists for an order.
                ToastUtil.showShort("暂无物流信息");
                break;
            case R.id.tvAgain:
                // Opens the first product of the order again for purchase.
                startFragment(new ProductDetailFragment(orderProducts.get(0).getProduct_id()));
                break;
            case R.id.tvEvaluate:
                startFragment(new EvaluateMainFragment(productOrderId, 1));
                break;
            case R.id.tvPay:
                // Type 0 marks a product order payment.
                map.put("type", 0);
                // Uses request code 4 here, where the list view uses 3 for the same payment.
                presenter.alipay(map, 4);
                break;
        }
    }

    /**
     * Wraps the send in a Runnable for the dialog. update changes only when that Runnable runs, so
     * a dialog closed without confirming leaves it as it was.
     */
    private void confirm(String message, final Map<String, Object> map) {
        confirm(message, new Runnable() {
            @Override
            public void run() {
                update = map;
                presenter.updateProductOrder(map, 1);
            }
        });
    }

    @Override
    public void updateProductOrder() {
        // A deleted order leaves nothing to show, so the screen closes. The del_status check comes
        // first because that map carries no status.
        if (update.containsKey("del_status")) {
            popBackStack();
        } else if (Integer.valueOf(3).equals(update.get("status"))) {
            startFragment(new HandleSucceedFragment(productOrderId));
        } else {
            if (update.containsKey("toast")) {
                ToastUtil.showShort("已提醒商家发货");
            }
            // Cancel and reminder reload the order, so the status and buttons follow the server.
            load();
        }
    }

    @Override
    public void alipay(AlipayRequest alipayRequest) {
        // Same hand-off to Ping++ as in the list view, using the gson inherited from the base
        // fragment.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), gson.toJson(alipayRequest.getCh()));
    }

    /**
     * The payment's answer, handed on by the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when showPayAnswer returns true.
        if (showPayAnswer(requestCode, resultCode, data)) {
            load();
        }
    }

    /**
     * Holds the header row's views. Its constructor binds them at once, so the header must already
     * be inflated when it is built.
     */
    class ViewHolder {
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvNo)
        TextView tvNo;
        @BindView(R.id.tvTime)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
