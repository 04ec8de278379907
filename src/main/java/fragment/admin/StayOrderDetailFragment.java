/*
 * Shows one homestay order fetched by its id and offers the actions that fit its status. Each
 * onResume calls load, which asks the presenter for the order. The presenter answers through
 * getStayOrderById, which stores the order, fills the text views and shows or hides the action
 * buttons by status. The click handlers send their requests through the same presenter and read
 * the stored order, so they rely on a load having finished. The update, refund-request and
 * payment-result callbacks all lead back to load, except after a delete, when the deleting flag
 * makes the fragment leave instead.
 */
package fragment.admin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.AlipayRequest;
import bean.StayOrder;
import bean.StayOrderRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.DateUtil;

import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xiyoukeji.westlake.R;

import fragment.stay.StayDetailFragment;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * 民宿订单详情: the order with the actions its list row offers, and its log.
 */
@SuppressLint("ValidFragment")
public class StayOrderDetailFragment extends BaseFragment implements ViewsContainer.StayOrderDetailView {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvStayName)
    TextView tvStayName;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvDespoit)
    TextView tvDespoit;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvAgain)
    TextView tvAgain;
    @BindView(R.id.tvPay)
    TextView tvPay;

    /**
     * Set once by the constructor; every request from this screen names the order by it.
     */
    int stayOrderId;
    /**
     * The last order received; the click handlers read its status, stay, phone and number from it.
     */
    StayOrder stayOrder;
    Presenter presenter;
    /**
     * Set only when a delete is confirmed, so updateStayOrder can tell a delete from a status
     * change.
     */
    boolean deleting;

    /**
     * The id comes in through the constructor rather than fragment arguments, which is why the
     * ValidFragment lint check is suppressed on the class.
     */
    public StayOrderDetailFragment(int stayOrderId) {
        this.stayOrderId = stayOrderId;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_stay_order_detail, null);
        ButterKnife.bind(this, view);
        // The presenter gets this fragment as its view, which is how its results come back to the
        // overridden callbacks below.
        presenter = new Presenter(this);
        topbar.setTitle("订单详情");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Loading on every resume also refreshes the order after returning from a screen opened
        // here.
        super.onResume();
        load();
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", stayOrderId);
        presenter.getStayOrderById(map);
    }

    @Override
    public void getStayOrderById(StayOrderRequest stayOrderRequest) {
        stayOrder = stayOrderRequest.getStayOrder();
        tvStayName.setText(stayOrder.getStay().getName());
        tvRoomName.setText(stayOrder.getRoom().getName());
        // Nights are the checkout time minus the check-in time divided by 86400, so both are taken
        // as seconds: a difference of 172800 gives 2晚.
        tvDate.setText("入：" + stayOrder.getChecked_in_time_str() + "  出：" + stayOrder.getChecked_out_time_str() + "，"
                + (stayOrder.getChecked_out_time_long() - stayOrder.getChecked_in_time_long()) / (24 * 3600) + "晚");
        tvNumber.setText("房间数：" + stayOrder.getNumber());
        tvDespoit.setText("订金：" + getString(R.string.symble) + getDecimal(stayOrder.getDeposit()));
        tvNo.setText("订单号：" + stayOrder.getNo());
        // create_time is multiplied by 1000, so it is taken as seconds and handed on as
        // milliseconds.
        tvTime.setText("下单时间：" + DateUtil.getMillon(stayOrder.getCreate_time() * 1000));

        int status = stayOrder.getStatus();
        // The status indexes this array directly, so it must be 0 to 4; any other value throws
        // ArrayIndexOutOfBoundsException.
        tvStatus.setText(new String[]{"待付款", "等待民宿确认", "已确认，等待入住", "入住成功", "订单已取消"}[status]);
        // A paid order can be cancelled (a refund request) only once.
        show(tvCancel, status == 0 || (status == 1 || status == 2) && stayOrder.getPre_status() == null);
        // Since && binds tighter than ||, the cancel test above reads as status 0, or status 1 or
        // 2 with no pre_status. Pay shows only for status 0, contact for 1 or 2, and again and
        // delete for 3 or 4.
        show(tvPay, status == 0);
        show(tvContact, status == 1 || status == 2);
        show(tvAgain, status == 3 || status == 4);
        show(tvDelete, status == 3 || status == 4);
    }

    private void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tvDelete, R.id.tvCancel, R.id.tvContact, R.id.tvAgain, R.id.tvPay, R.id.tvLog})
    public void onViewClicked(View view) {
        // A new map on each click, final so the Runnable can still add to it when it runs; it
        // always starts with the order id.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", stayOrderId);
        switch (view.getId()) {
            case R.id.tvDelete:
                confirm("确认删除订单？", new Runnable() {
                    @Override
                    public void run() {
                        // Set before the request so that updateStayOrder, the presenter's
                        // callback, pops this screen instead of reloading a deleted order.
                        deleting = true;
                        map.put("del_status", 1);
                        presenter.updateStayOrder(map, 1);
                    }
                });
                break;
            case R.id.tvCancel:
                confirm("确认取消订单？", new Runnable() {
                    @Override
                    public void run() {
                        // Unpaid orders are cancelled; paid ones file a refund request.
                        if (stayOrder.getStatus() == 0) {
                            map.put("status", 4);
                            presenter.updateStayOrder(map, 1);
                        } else {
                            // The refund request names the order under stay_order_id, so the id
                            // key is removed first.
                            map.clear();
                            map.put("stay_order_id", stayOrderId);
                            presenter.createStayOrderReturn(map, 1);
                        }
                    }
                });
                break;
            case R.id.tvContact:
                // The dialog only shows the stay's phone number, with one action that dismisses
                // it.
                new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("联系民宿").setMessage(stayOrder.getStay().getPhone())
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.DialogTheme3).show();
                break;
            case R.id.tvAgain:
                // Opens the stay itself, by stay_id and name from the loaded order, so it can be
                // booked again.
                startFragment(new StayDetailFragment(stayOrder.getStay_id(), stayOrder.getStay().getName()));
                break;
            case R.id.tvPay:
                // Type 1 marks a stay order payment.
                map.put("type", 1);
                presenter.alipay(map, 6);
                break;
            case R.id.tvLog:
                startFragment(new StayOrderLogFragment(stayOrderId, stayOrder.getNo()));
                break;
        }
    }

    @Override
    public void updateStayOrder() {
        // Also reached after cancelling an unpaid order, where the reload shows the new status.
        if (deleting) {
            popBackStack();
        } else {
            load();
        }
    }

    @Override
    public void createStayOrderReturn(Object o) {
        // Reloading shows the order's state after the refund request.
        load();
    }

    @Override
    public void alipay(AlipayRequest alipayRequest) {
        // The charge from the presenter is turned back into JSON and handed to Pingpp with the
        // current activity; this call only starts the payment.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), gson.toJson(alipayRequest.getCh()));
    }

    /**
     * The payment's answer, handed on by the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order is fetched again only when showPayAnswer returns true, so the new status
        // appears after paying.
        if (showPayAnswer(requestCode, resultCode, data)) {
            load();
        }
    }
}
