/*
 * Shows one ticket return looked up by the id given at construction. onCreateView binds the views,
 * adds a back button and asks the Presenter for the record. The answer arrives in
 * getTicketOrderReturnById, which fills time, ticket name, travel date, count, amount and picture,
 * then sets the status text and reveals cancel or delete. A tap on either button asks for
 * confirmation and then sends a cancel, or a status change carrying del_status 1, with the same
 * id. Both success callbacks pop back.
 */
package fragment.admin;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;
import base.TicketOrderReturn;

import bean.TicketOrderList;
import bean.TicketOrderReturnRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.DateUtil;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * One ticket return: its status, the ticket order and the amount. Under review (0) it can be
 * cancelled, once ended deleted; either goes back to the list.
 */
@SuppressLint("ValidFragment")
public class ReturnTicketOrderDetailFragment extends BaseFragment implements ViewsContainer.ReturnTicketOrderDetailView {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Key of the return. It is sent as "id" in the fetch, cancel and status requests.
     */
    Integer id;
    Presenter presenter;

    public ReturnTicketOrderDetailFragment(Integer id) {
        this.id = id;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_return_ticket_order_detail, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("退款详情");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        // The fetch goes out once per onCreateView. The texts are filled only when its answer
        // arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getTicketOrderReturnById(map);
        return view;
    }

    @Override
    public void getTicketOrderReturnById(TicketOrderReturnRequest ticketOrderReturnRequest) {
        // The return holds the ticket order. Every text except time and status comes from that
        // order.
        TicketOrderReturn ticketOrderReturn = ticketOrderReturnRequest.getTicketOrderReturn();
        TicketOrderList order = ticketOrderReturn.getTicketOrder();
        // The time comes from the return, not from the order. Its create_time is multiplied by
        // 1000 before DateUtil.getMillon formats it.
        tvTime.setText("申请时间：" + DateUtil.getMillon(ticketOrderReturn.getCreate_time() * 1000));
        tvName.setText(order.getTicket_name());
        // occ_time is shown as it arrives, with no formatting.
        tvDate.setText("出行日期：" + order.getOcc_time());
        tvNumber.setText("x" + order.getNumber());
        // The amount shown as refunded is the order's order_price.
        tvCost.setText("退款金额：" + getString(R.string.symble) + getDecimal(order.getOrder_price()));
        String url = "url";
        if (order.getResource_url() != null) {
            url = order.getResource_url();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // Scales the picture to 400 by 400 and shows R.mipmap.background while loading and on
        // error.
        Picasso.with(getActivity()).load(url).resize(400, 400).error(R.mipmap.background).placeholder(R.mipmap.background).into(imgLogo);
        // As the list rows: 0 under review (cancel), 1 refused, 2 approved, 3 refunded (delete),
        // 4 under review without cancel.
        switch (ticketOrderReturn.getStatus()) {
            // Statuses outside 0 to 4 set no text and reveal no button.
            case 0:
                tvStatus.setText("待审核");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvStatus.setText("已拒绝");
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStatus.setText("审核通过");
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvStatus.setText("已退款");
                tvDelete.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvStatus.setText("待审核");
                break;
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvDelete})
    public void onViewClicked(View view) {
        // Only the tvCancel id means cancel. Any other id, here tvDelete, means delete.
        final boolean cancel = view.getId() == R.id.tvCancel;
        // Nothing is sent unless confirm runs this Runnable. A fresh map is built for each
        // confirmed tap.
        confirm(cancel ? "确认取消订单？" : "确认删除订单？", new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                if (cancel) {
                    presenter.cancelTicketOrderReturn(map, 1);
                } else {
                    // Delete is a status change with del_status 1, as in the list.
                    map.put("del_status", 1);
                    presenter.setTicketOrderReturnStatus(map, 1);
                }
            }
        });
    }

    @Override
    public void setTicketOrderReturnStatus() {
        popBackStack();
    }

    @Override
    public void cancelTicketOrderReturn() {
        popBackStack();
    }
}
