/*
 * Binds ticket order rows in a RecyclerView list. Each bind loads the order image with Picasso,
 * fills the time, name, date, count and price text, and wires the delete, pay, cancel, again and
 * progress buttons to the adapter's item-child click listener. The type passed at construction
 * picks one of two display modes. Within each mode the item's status decides which buttons are
 * visible and which status label appears. Type 0 handles statuses 0 to 5 with the full button set;
 * type 1 restyles delete and cancel and handles statuses 0 to 4.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.TicketOrderList;

import coder.mylibrary.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class TicketOrderListAdapter extends BaseQuickAdapter<TicketOrderList, BaseViewHolder> {
    /**
     * Display mode, fixed at construction. Only 0 and 1 select a branch in convert; any other
     * value leaves the status label and buttons untouched.
     */
    int type;

    public TicketOrderListAdapter(@Nullable List<TicketOrderList> data, int type) {
        super(R.layout.item_ticket_order_list, data);
        this.type = type;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds. Holders are reused, so any view state this
     * method does not set keeps the value from the row bound before.
     */
    @Override
    protected void convert(final BaseViewHolder helper, TicketOrderList item) {
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvPay = helper.getView(R.id.tvPay);
        TextView tvCancel = helper.getView(R.id.tvCancel);
        TextView tvAgain = helper.getView(R.id.tvAgain);
        TextView tvProgress = helper.getView(R.id.tvProgress);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        LinearLayout llButton = helper.getView(R.id.llButton);
        String url = "url";
        if (item.getResource_url() != null) {
            url = item.getResource_url();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Log.d("fff", url);
        // The image is resized to 400x400, and the background mipmap is shown while it loads and
        // if loading fails.
        Picasso.with(mContext).load(url).resize(400, 400).error(R.mipmap.background).placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));
        // Each of the five buttons forwards its click to the item-child listener with the clicked
        // view. The position comes from getLayoutPosition at click time, so it matches the row's
        // current place in the list. The listeners are replaced on every bind.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(TicketOrderListAdapter.this, view, helper.getLayoutPosition());
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(TicketOrderListAdapter.this, view, helper.getLayoutPosition());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(TicketOrderListAdapter.this, view, helper.getLayoutPosition());
            }
        });
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(TicketOrderListAdapter.this, view, helper.getLayoutPosition());
            }
        });
        tvProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(TicketOrderListAdapter.this, view, helper.getLayoutPosition());
            }
        });
        // create_time is multiplied by 1000L and so treated as seconds turned into milliseconds,
        // with long arithmetic, before DateUtil.getMillon formats it. The order price is in
        // hundredths divided by 100f, so 1250 shows as the currency symbol followed by 12.50.
        helper.setText(R.id.tvTime, DateUtil.getMillon(item.getCreate_time() * 1000L))
                .setText(R.id.tvName, item.getTicket_name())
                .setText(R.id.tvDate, item.getOcc_time())
                .setText(R.id.tvNumber, "x" + item.getNumber())
                .setText(R.id.tvPrice, mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(item.getOrder_price() / 100f));
        // In type 0 every status case sets all six visibility-controlled views, so no button state
        // carries over from a reused row. A status outside 0 to 5 changes none of them.
        if (type == 0) {
            switch (item.getStatus()) {
                case 0:
                    tvCancel.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.VISIBLE);
                    tvStatus.setText("待付款");
                    llButton.setVisibility(View.VISIBLE);
                    tvAgain.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    break;
                case 1:
                    tvCancel.setVisibility(View.VISIBLE);
                    llButton.setVisibility(View.VISIBLE);
                    // A non-null pre_status overrides the VISIBLE settings just made and hides
                    // both the button bar and the cancel button.
                    if (item.getPre_status() != null) {
                        llButton.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                    }
                    tvStatus.setText("待出行");
                    tvPay.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    break;
                case 2:
                    tvCancel.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.VISIBLE);
                    tvStatus.setText("订单已取消");
                    llButton.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.GONE);
                    break;
                case 3:
                    tvAgain.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvStatus.setText("已退货");
                    llButton.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    break;
                case 4:
                    tvDelete.setVisibility(View.VISIBLE);
                    tvAgain.setVisibility(View.VISIBLE);
                    tvStatus.setText("已完成");
                    llButton.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    break;
                case 5://申请退票
                    // For this status the progress button is the only visible button.
                    tvStatus.setText("已申请退票");
                    llButton.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.VISIBLE);
                    tvAgain.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    break;
            }
        } else if (type == 1) {
            // Type 1 never shows again or pay. It gives delete and cancel the primary colour and
            // the blue button shape, and colours the status label red on every bind.
            tvAgain.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvDelete.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            tvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            tvDelete.setBackgroundResource(R.drawable.shape_button_blue);
            tvCancel.setBackgroundResource(R.drawable.shape_button_blue);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorRedd0));
            //0 待审核 1已拒绝 2审核通过 3已退款  4待审核
            switch (item.getStatus()) {
                // Only status 0 shows cancel, relabelled for this mode. Statuses 1 to 3 show only
                // delete.
                case 0:
                    tvStatus.setText("待审核");
                    tvCancel.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    tvCancel.setText("取消退款");
                    break;
                case 1:
                    tvStatus.setText("已拒绝");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    break;
                case 2:
                    tvStatus.setText("审核通过");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    break;
                case 3:
                    tvStatus.setText("已退款");
                    tvDelete.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    break;
                // Status 4 shows the same label as status 0 but neither button.
                case 4:
                    tvStatus.setText("待审核");
                    tvCancel.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    break;

            }
        }
    }
}
