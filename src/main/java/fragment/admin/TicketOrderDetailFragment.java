/*
 * Shows one ticket order fetched by its id, with its ticket holders listed below a header of order
 * details, and offers the actions that fit its status. Each onResume runs load; the presenter
 * calls back getTicketOrderById, which refills the holder list, fills the header, sets the buttons
 * by status and then asks for the ticket resource, whose notice comes back in
 * getTicketResourceById. The click handlers send status changes, refund requests or a payment
 * through the presenter and rely on a loaded order. Their callbacks reload, except after a delete,
 * when the deleting flag makes the fragment leave.
 */
package fragment.admin;

import adapter.CredListAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import bean.AlipayRequest;
import bean.Credential;
import bean.TicketOrder;
import bean.TicketOrderRequest;
import bean.TicketResourceDetail;
import bean.TicketResourceRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.DateUtil;

import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import fragment.ticket.TicketDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * 门票订单详情: the order, its ticket's notice and its ticket holders, with the actions its list row
 * offers.
 */
@SuppressLint("ValidFragment")
public class TicketOrderDetailFragment extends BaseFragment implements ViewsContainer.TicketOrderDetailView {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvAgain)
    TextView tvAgain;
    @BindView(R.id.tvPay)
    TextView tvPay;

    /**
     * The order id from the constructor, sent as id with every order request.
     */
    Integer id;
    TicketOrder ticketOrder;
    /**
     * One list object for the fragment's whole life: the adapter is built from it, and it is later
     * cleared and refilled, never replaced.
     */
    List<Credential> credentials = new ArrayList<>();
    CredListAdapter adapter;
    ViewHolder viewHolder;
    Presenter presenter;
    /**
     * Set only when a delete is confirmed, so setTicketOrderStatus can leave the screen instead of
     * reloading.
     */
    boolean deleting;

    public TicketOrderDetailFragment(Integer id) {
        this.id = id;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_ticket_order_detail, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("订单详情");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        // The header is inflated on its own and bound through ViewHolder before it is attached to
        // the adapter.
        View header = View.inflate(getActivity(), R.layout.header_ticket_order_detail, null);
        viewHolder = new ViewHolder(header);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CredListAdapter(credentials);
        adapter.bindToRecyclerView(recycle);
        // With the header first, the holders are numbered from 1.
        adapter.setHeaderView(header);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume also refreshes the order after returning from a screen opened
        // here.
        load();
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getTicketOrderById(map);
    }

    @Override
    public void getTicketOrderById(TicketOrderRequest ticketOrderRequest) {
        ticketOrder = ticketOrderRequest.getTicket();
        // Cleared and refilled in place before the adapter is told, so the list stays the same
        // object the adapter was built with.
        credentials.clear();
        credentials.addAll(ticketOrder.getCredentials());
        adapter.notifyDataSetChanged();

        String url = ticketOrder.getResource_url() == null ? "url" : ticketOrder.getResource_url();
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // The same background image shows while loading and when loading fails.
        Picasso.with(getActivity()).load(url).error(R.mipmap.background).placeholder(R.mipmap.background).into(viewHolder.imgLogo);
        viewHolder.tvName.setText(ticketOrder.getTicket_name() + "  " + ticketOrder.getTicket_resource_name());
        viewHolder.tvDate.setText("出行日期：" + ticketOrder.getOcc_time());
        viewHolder.tvNumber.setText("数量：" + ticketOrder.getNumber());
        viewHolder.tvPrice.setText("总价：" + getString(R.string.symble) + getDecimal(ticketOrder.getOrder_price()));
        viewHolder.tvNo.setText("订单号：" + ticketOrder.getNo());
        // create_time is taken as seconds and multiplied by 1000 to give milliseconds.
        viewHolder.tvTime.setText("下单时间：" + DateUtil.getMillon(ticketOrder.getCreate_time() * 1000));

        int status = ticketOrder.getStatus();
        // The status indexes this array, so it must be 0 to 5 or an ArrayIndexOutOfBoundsException
        // is thrown.
        viewHolder.tvStatus.setText(new String[]{"待付款", "待出行", "订单已取消", "已退货", "已完成", "已申请退票"}[status]);
        // A paid order can be cancelled (a refund request) only once.
        show(tvCancel, status == 0 || status == 1 && ticketOrder.getPre_status() == null);
        // With && binding tighter than ||, cancel shows for status 0, or for status 1 with no
        // pre_status. Again and delete show for statuses 2 to 4, and progress only for status 5.
        show(tvPay, status == 0);
        show(tvAgain, status >= 2 && status <= 4);
        show(tvDelete, status >= 2 && status <= 4);
        show(tvProgress, status == 5);

        // The notice needs a second request, by the order's ticket_resource_id, so it can only be
        // sent once the order has arrived.
        Map<String, Object> map = new HashMap<>();
        map.put("id", ticketOrder.getTicket_resource_id());
        presenter.getTicketResourceById(map, 2);
    }

    @Override
    public void getTicketResourceById(TicketResourceRequest ticketResourceRequest) {
        TicketResourceDetail detail = ticketResourceRequest.getTicketResource().getDetail();
        // With no detail, the notice keeps whatever text it already had.
        if (detail != null) {
            viewHolder.tvNotice.setText("重要提示：" + detail.getImportant_notice() + "\n预订须知：" + detail.getNeed_konw());
        }
    }

    private void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tvDelete, R.id.tvCancel, R.id.tvProgress, R.id.tvAgain, R.id.tvPay})
    public void onViewClicked(View view) {
        // Final so the confirm Runnable can still add to it later; every action starts from the
        // order id.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        switch (view.getId()) {
            case R.id.tvDelete:
                confirm("确认删除订单？", new Runnable() {
                    @Override
                    public void run() {
                        // Set before the request so that setTicketOrderStatus, the presenter's
                        // callback, pops the screen rather than reloading a deleted order.
                        deleting = true;
                        map.put("del_status", 1);
                        presenter.setTicketOrderStatus(map, 1);
                    }
                });
                break;
            case R.id.tvCancel:
                confirm("确认取消订单？", new Runnable() {
                    @Override
                    public void run() {
                        // Unpaid orders are cancelled; paid ones file a refund request.
                        if (ticketOrder.getStatus() == 0) {
                            map.put("status", 2);
                            presenter.setTicketOrderStatus(map, 1);
                        } else {
                            // The refund request is sent with the same map, still keyed by id.
                            presenter.addTicketOrderReturn(map, 1);
                        }
                    }
                });
                break;
            case R.id.tvProgress://查看进度
                startFragment(new OrderReturnListFragment(1));
                break;
            case R.id.tvAgain:
                // Opens the ticket itself, by ticket_id from the loaded order, so it can be booked
                // again.
                startFragment(new TicketDetailFragment(ticketOrder.getTicket_id()));
                break;
            case R.id.tvPay:
                // Type 2 marks a ticket order payment.
                map.put("type", 2);
                presenter.alipay(map, 8);
                break;
        }
    }

    @Override
    public void setTicketOrderStatus() {
        // Also reached after cancelling an unpaid order, where the reload shows the cancelled
        // status.
        if (deleting) {
            popBackStack();
        } else {
            load();
        }
    }

    @Override
    public void addTicketOrderReturn(Object o) {
        // Reloading shows the order's state after the refund request.
        load();
    }

    @Override
    public void alipay(AlipayRequest alipayRequest) {
        // The charge from the presenter is serialized back to JSON and handed to Pingpp on the
        // current activity; this call only starts the payment.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), gson.toJson(alipayRequest.getCh()));
    }

    /**
     * The payment's answer, handed on by the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order is fetched again only when showPayAnswer returns true.
        if (showPayAnswer(requestCode, resultCode, data)) {
            load();
        }
    }

    /**
     * Holds the header's views; ButterKnife.bind(this, view) in its constructor fills these fields
     * from the header passed in.
     */
    class ViewHolder {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvNo)
        TextView tvNo;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvNotice)
        TextView tvNotice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
