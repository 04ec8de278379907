/*
 * Builds a ticket order: it loads one ticket kind by id, keeps a visit day no earlier than today,
 * a count of at least 1 and a list of ticket holders, then creates the order and starts an Alipay
 * payment. Requests go out through Presenter and answers come back through the MakeTicketOrderView
 * callbacks: getTicketResourceById fills the name, price and total, addTicketOrder stores the new
 * id and calls pay, alipay hands the charge to Ping++, and onActivityResult reads the outcome. The
 * header's ViewHolder edits occTime, number and credentials directly, and the pay button sends
 * them.
 */
package fragment.ticket;

import adapter.CredListAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseFragment;

import bean.AlipayRequest;
import bean.Credential;
import bean.IdRequest;
import bean.TicketResource;
import bean.TicketResourceRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.manager.ActivityManager;
import coder.mylibrary.util.ToastUtil;

import com.pingplusplus.android.Pingpp;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import fragment.admin.TicketOrderDetailFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * 填写门票订单: one ticket kind, the day of the visit, the count and the ticket holders; the order is
 * made and then paid with Alipay through Ping++.
 */
@SuppressLint("ValidFragment")
public class MakeTicketOrderFragment extends BaseFragment implements ViewsContainer.MakeTicketOrderView {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    /**
     * The kind's id: used first to load it and again as ticket_resource_id in the order.
     */
    Integer ticketResourceId;
    /**
     * Null until getTicketResourceById returns; showTotal skips the total until then.
     */
    TicketResource ticketResource;
    Presenter presenter;
    ViewHolder viewHolder;
    /**
     * The holders added in the header; CredListAdapter is built on this same list, so adding to it
     * and notifying refreshes the rows. Sent with the order as one JSON string.
     */
    List<Credential> credentials = new ArrayList<>();
    CredListAdapter adapter;
    /**
     * Ticket count; imgSub never takes it below 1.
     */
    int number = 1;
    /**
     * The day of the visit, "yyyy-MM-dd"; tomorrow at first.
     */
    String occTime;
    /**
     * Set once the order is made: paying again after an unfinished payment pays this order.
     */
    Integer orderId;

    public MakeTicketOrderFragment(Integer ticketResourceId) {
        this.ticketResourceId = ticketResourceId;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_make_ticket_order, null);
        // Binding must come before topbar, recycle and tvTotal are touched below.
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("填写订单");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CredListAdapter(credentials);
        adapter.bindToRecyclerView(recycle);
        // The form is the list's header, so the holders are numbered from 1.
        View head = View.inflate(getActivity(), R.layout.header_make_ticket_order, null);
        adapter.setHeaderView(head);
        // The holder binds the header's own views, separately from the fragment's binding.
        viewHolder = new ViewHolder(head);

        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so tomorrow is always a real day.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        occTime = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        viewHolder.tvDate.setText(occTime);
        viewHolder.tvNumber.setText("" + number);

        Map<String, Object> map = new HashMap<>();
        map.put("id", ticketResourceId);
        presenter.getTicketResourceById(map, 1);
        return view;
    }

    /**
     * Always refreshes the count; the total is price times number, so a price of 50 and a count of
     * 3 pass 150 to getDecimal.
     */
    private void showTotal() {
        viewHolder.tvNumber.setText("" + number);
        if (ticketResource != null) {
            tvTotal.setText("合计：" + getResources().getString(R.string.symble) + getDecimal(ticketResource.getPrice() * number));
        }
    }

    @OnClick(R.id.tvPay)
    public void onViewClicked() {
        // Once an order exists, further taps retry its payment without creating another order or
        // checking the holders again.
        if (orderId != null) {
            pay();
            return;
        }
        // At least one holder is needed before an order is sent.
        if (credentials.size() == 0) {
            ToastUtil.showShort("请添加取票人");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ticket_resource_id", ticketResourceId);
        map.put("occ_time", occTime);
        map.put("number", number);
        map.put("credentials", gson.toJson(credentials));
        presenter.addTicketOrder(map);
    }

    private void pay() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // Type 2 is a ticket order.
        map.put("type", 2);
        presenter.alipay(map, 2);
    }

    @Override
    public void getTicketResourceById(TicketResourceRequest ticketResourceRequest) {
        // Name and price come from the kind; showTotal follows so a count chosen before loading is
        // priced now.
        ticketResource = ticketResourceRequest.getTicketResource();
        viewHolder.tvName.setText(ticketResource.getName());
        viewHolder.tvPrice.setText(getResources().getString(R.string.symble) + getDecimal(ticketResource.getPrice()));
        showTotal();
    }

    @Override
    public void addTicketOrder(IdRequest idRequest) {
        // Stored before paying so a later tap on pay, or the result handler, can use it.
        orderId = idRequest.getId();
        pay();
    }

    @Override
    public void alipay(AlipayRequest alipayRequest) {
        // The charge is passed to Ping++ as JSON, launched from the current activity; the outcome
        // comes back through onActivityResult.
        Pingpp.createPayment(ActivityManager.getInstance().currentActivity(), gson.toJson(alipayRequest.getCh()));
    }

    /**
     * The Ping++ result, forwarded by the host activity: paid goes on to the order, anything else
     * stays here with the order unpaid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK only means the payment screen returned normally; whether money was paid is
        // read from pay_result.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            if ("success".equals(data.getExtras().getString("pay_result"))) {
                ToastUtil.showShort("支付成功");
                // orderId is set here, since a payment is only started after addTicketOrder stores
                // it.
                startFragment(new TicketOrderDetailFragment(orderId));
            } else {
                ToastUtil.showShort("支付未完成");
            }
        }
    }

    /**
     * An inner class, so its handlers read and write the fragment's occTime, number, credentials
     * and adapter directly.
     */
    class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.etName)
        EditText etName;
        @BindView(R.id.etPhone)
        EditText etPhone;
        @BindView(R.id.etCard)
        EditText etCard;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tvDate, R.id.imgSub, R.id.imgAdd, R.id.tvAdd})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tvDate:
                    // The picker opens on the chosen day.
                    String[] day = occTime.split("-");
                    // The month piece is lowered by 1 because DatePickerDialog counts months from
                    // 0.
                    new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // Raises the month back and pads it: picker month 0 with day 7 gives
                            // "-01-07"; the padding keeps the text comparison below in day order.
                            String date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                            // "yyyy-MM-dd" texts compare as the days they name; today is the earliest day.
                            if (date.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime())) < 0) {
                                // An earlier day is refused and occTime keeps its last value.
                                ToastUtil.showShort("日期错误");
                            } else {
                                occTime = date;
                                tvDate.setText(date);
                            }
                        }
                    }, Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2])).show();
                    break;
                case R.id.imgSub:
                    // At a count of 1 a tap leaves it at 1 but still refreshes the display.
                    if (number > 1) {
                        number--;
                    }
                    showTotal();
                    break;
                case R.id.imgAdd:
                    // No upper limit is applied here.
                    number++;
                    showTotal();
                    break;
                case R.id.tvAdd:
                    String card = etCard.getText().toString();
                    if (etName.getText().toString().equals("") || etPhone.getText().toString().equals("") || card.equals("")) {
                        // Any empty field stops the add with a toast; nothing is changed.
                        ToastUtil.showShort(getResources().getString(R.string.input_complete));
                    } else if (card.length() != 18) {
                        // The list masks the number around its first 6 and last 4 characters.
                        ToastUtil.showShort("身份证号错误");
                    } else {
                        // Only a complete entry with an 18-character card number reaches this
                        // point.
                        Credential credential = new Credential();
                        credential.setName(etName.getText().toString());
                        credential.setPhone(etPhone.getText().toString());
                        credential.setCard_id(card);
                        credentials.add(credential);
                        // The adapter shares credentials, so notifying is enough to show the new
                        // row.
                        adapter.notifyDataSetChanged();
                        // The fields are emptied for the next holder.
                        etName.setText("");
                        etPhone.setText("");
                        etCard.setText("");
                    }
                    break;
            }
        }
    }
}
