/*
 * Shows one stay return looked up by the id given at construction. onCreateView binds the views,
 * adds a back button and asks the Presenter for the record. The answer arrives in
 * getStayOrderReturnById, which fills stay, room, dates, count, deposit and room picture, then
 * sets the status text and reveals cancel or delete. A tap on either button asks for confirmation
 * and then sends a cancel, or an update carrying del_status 1, with the same id. Both success
 * callbacks pop back. This screen has no photo grid.
 */
package fragment.admin;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import bean.StayOrder;
import bean.StayOrderReturn;
import bean.StayOrderReturnRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * One stay return: its status, the stay order and the deposit refunded. Under review it can be
 * cancelled, once ended deleted; either goes back to the list.
 */
@SuppressLint("ValidFragment")
public class ReturnStayOrderDetailFragment extends BaseFragment implements ViewsContainer.ReturnStayOrderDetailView {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.tvStayName)
    TextView tvStayName;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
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
     * Key of the return. It is sent as "id" in the fetch, cancel and delete requests.
     */
    Integer id;
    Presenter presenter;

    public ReturnStayOrderDetailFragment(Integer id) {
        this.id = id;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_return_stay_order_detail, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("退款详情");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        // The fetch goes out once per onCreateView. Every text below stays as the layout left it
        // until the answer arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getStayOrderReturnById(map);
        return view;
    }

    @Override
    public void getStayOrderReturnById(StayOrderReturnRequest stayOrderReturnRequest) {
        // The answer wraps the return, which wraps the stay order. Every text except the status
        // comes from that order.
        StayOrderReturn stayOrderReturn = stayOrderReturnRequest.getStayOrderReturn();
        StayOrder order = stayOrderReturn.getStayOrder();
        tvStayName.setText(order.getStay().getName());
        tvRoomName.setText(order.getRoom().getName());
        tvDate.setText("入：" + order.getChecked_in_time_str() + "  出：" + order.getChecked_out_time_str());
        tvNumber.setText("x" + order.getNumber());
        // The amount shown as refunded is the order's deposit.
        tvCost.setText("退款金额：" + getString(R.string.symble) + getDecimal(order.getDeposit()));
        // Stays "url" unless the room has at least one resource. When it does, only the first
        // resource's address is used.
        String url = "url";
        if (order.getRoom().getResources() != null && order.getRoom().getResources().size() > 0) {
            url = order.getRoom().getResources().get(0).getResource_url();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // Scales the picture to 400 by 400 and shows R.mipmap.background while loading and on
        // error.
        Picasso.with(getActivity()).load(url).resize(400, 400).error(R.mipmap.background).placeholder(R.mipmap.background).into(imgLogo);
        // As the list rows: 0 under review (cancel), 1 refused, 2 approved, 3 refunded (delete).
        switch (stayOrderReturn.getStatus()) {
            // Any status outside 0 to 3 sets no text and reveals neither button.
            case 0:
                tvStatus.setText("审核中");
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvStatus.setText("审核失败");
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
        }
    }

    @OnClick({R.id.tvCancel, R.id.tvDelete})
    public void onViewClicked(View view) {
        // Only the tvCancel id means cancel. Any other id, here tvDelete, means delete.
        final boolean cancel = view.getId() == R.id.tvCancel;
        // Requests are built and sent only inside the Runnable handed to confirm, each with a
        // fresh map.
        confirm(cancel ? "确认取消订单？" : "确认删除订单？", new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                if (cancel) {
                    presenter.cancelStayOrderReturn(map, 1);
                } else {
                    // Delete is an update with del_status 1, as in the list.
                    map.put("del_status", 1);
                    presenter.updateStayOrderReturn(map, 1);
                }
            }
        });
    }

    @Override
    public void updateStayOrderReturn() {
        popBackStack();
    }

    @Override
    public void cancelStayOrderReturn() {
        popBackStack();
    }
}
