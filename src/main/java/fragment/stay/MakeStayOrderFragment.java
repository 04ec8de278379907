package fragment.stay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseFragment;

import bean.AlipayRequest;
import bean.CustomRequest;
import bean.IdRequest;
import bean.StayRoom;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import fragment.ticket.PaySucceedFragment;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * 填写民宿订单: the room, dates and room count chosen on the stay detail, the contact and the deposit;
 * the order is made and then its deposit paid with Alipay through Ping++.
 */
@SuppressLint("ValidFragment")
public class MakeStayOrderFragment extends BaseFragment implements ViewsContainer.MakeStayOrderView {
    /**
     * Room, dates and room count come from the constructor. Only the contact name and phone are
     * typed in here.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvStayName)
    TextView tvStayName;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvCustomPhone)
    TextView tvCustomPhone;
    @BindView(R.id.tvDeposit)
    TextView tvDeposit;

    StayRoom stayRoom;
    String stayName, in, out, nights;
    int number;
    /**
     * Check-in and check-out days in milliseconds.
     */
    Long beginStamp, endStamp;
    Presenter presenter;
    /**
     * Set once the order is made: paying again after an unfinished payment pays this order.
     */
    Integer orderId;

    /**
     * Values arrive through the constructor, not arguments, which is what the ValidFragment
     * suppression permits.
     */
    public MakeStayOrderFragment(StayRoom stayRoom, Integer stayId, String stayName, int number, String in, String out, String nights, Long beginStamp, Long endStamp) {
        this.stayRoom = stayRoom;
        this.stayName = stayName;
        this.number = number;
        this.in = in;
        this.out = out;
        this.nights = nights;
        this.beginStamp = beginStamp;
        this.endStamp = endStamp;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_make_stay_order, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("填写订单");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        // The deposit below is per-room deposit × rooms × whole nights. Nights are the stamp
        // difference divided by 86,400,000 ms, so 2 rooms for 3 nights at 50 each shows 300.
        tvStayName.setText(stayName);
        tvRoomName.setText(stayRoom.getName());
        tvDate.setText(in + " 至 " + out + "  共" + nights);
        tvNumber.setText(number + "间");
        // The stay detail lets only users with a bound phone get here; it is the default contact.
        etPhone.setText(SPUtil.get(getActivity(), "phone", "").toString());
        // Deposit per room and night, as the stay detail shows it.
        tvDeposit.setText("订金：" + getResources().getString(R.string.symble)
                + getDecimal(stayRoom.getDeposit() * number * ((endStamp - beginStamp) / (24 * 60 * 60 * 1000))));
        presenter.getCustomPhone(new HashMap<>(), 1);
        return view;
    }

    @OnClick(R.id.tvPay)
    public void onViewClicked() {
        // Once an order exists, tapping pay again must not make a second order, so validation is
        // skipped.
        if (orderId != null) {
            pay();
            return;
        }
        // Both fields must be non-empty. Only an exact empty string is rejected, so a blank of
        // spaces passes.
        if (etName.getText().toString().equals("") || etPhone.getText().toString().equals("")) {
            ToastUtil.showShort(getResources().getString(R.string.input_complete));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", stayRoom.getId());
        map.put("number", number);
        // The server keeps times in seconds.
        map.put("checked_in_time_long", beginStamp / 1000);
        map.put("checked_out_time_long", endStamp / 1000);
        map.put("name", etName.getText().toString());
        map.put("phone", etPhone.getText().toString());
        presenter.addStayOrder(map);
    }

    private void pay() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // Type 1 is a stay order.
        map.put("type", 1);
        presenter.alipay(map, 1);
    }

    @Override
    public void addStayOrder(IdRequest idRequest) {
        // The id is stored before paying, so both the retry path and PaySucceedFragment use this
        // order.
        orderId = idRequest.getId();
        pay();
    }

    @Override
    public void alipay(AlipayRequest alipayRequest) {
        // The charge is turned back into JSON for Ping++. The result comes back through
        // onActivityResult on the current activity.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), gson.toJson(alipayRequest.getCh()));
    }

    @Override
    public void getCustomPhone(CustomRequest customRequest) {
        tvCustomPhone.setText("客服电话：" + customRequest.getCustomPhone().getPhone());
    }

    /**
     * The Ping++ result, forwarded by the host activity: paid goes on to the pay-succeeded page,
     * anything else stays here with the order unpaid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the payment request is read; any other result is ignored, and the
        // order stays payable.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            if ("success".equals(data.getExtras().getString("pay_result"))) {
                startFragment(new PaySucceedFragment(orderId));
            } else {
                ToastUtil.showShort("支付未完成");
            }
        }
    }
}
