/*
 * Binds refund requests to the same row layout the order list uses. The picture, names, dates,
 * quantity and deposit come from the order nested in each request, while the label and buttons
 * follow the request's own review status. Pay, contact and book-again are hidden on every row, the
 * status label is red, and only cancel or delete appear depending on status. Button taps are
 * passed, as in the order list, to the item-child click listener with the row's current position.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.StayOrder;
import bean.StayOrderReturn;

import coder.mylibrary.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class StayOrderReturnListAdapter extends BaseQuickAdapter<StayOrderReturn,BaseViewHolder>{
    int type;
    public StayOrderReturnListAdapter(@Nullable List<StayOrderReturn> data,int type) {
        super(R.layout.item_stay_order_list, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StayOrderReturn stayOrderReturn) {
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvPay = helper.getView(R.id.tvPay);
        TextView tvCancel = helper.getView(R.id.tvCancel);
        TextView tvContact = helper.getView(R.id.tvContact);
        TextView tvAgain = helper.getView(R.id.tvAgain);
        TextView tvStatus= helper.getView(R.id.tvStatus);
        LinearLayout llButton=helper.getView(R.id.llButton);

        // A refund row never offers paying, contacting or booking again, so these buttons are
        // hidden before anything else. Their listeners below cannot be tapped while the buttons
        // are gone.
        tvPay.setVisibility(View.GONE);
        tvContact.setVisibility(View.GONE);
        tvAgain.setVisibility(View.GONE);
        // Refund status labels always use the red colour, unlike the order list.
        tvStatus.setTextColor( ContextCompat.getColor(mContext,R.color.colorRedd0));

        // This is the same image styling as the order list, applied again on every bind of a
        // reused row.
        QMUIRadiusImageView mRadiusImageView = helper.getView(R.id.radiusImageView);
        mRadiusImageView.setBorderColor(ContextCompat.getColor(mContext,R.color.radiusImageView_border_color));
        mRadiusImageView.setBorderWidth(QMUIDisplayHelper.dp2px(mContext, 0));
        mRadiusImageView.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 5));
        mRadiusImageView.setSelectedMaskColor(ContextCompat.getColor(mContext,R.color.radiusImageView_selected_mask_color));
        mRadiusImageView.setSelectedBorderColor(ContextCompat.getColor(mContext,R.color.radiusImageView_selected_border_color));
        mRadiusImageView.setSelectedBorderWidth(QMUIDisplayHelper.dp2px(mContext, 3));
        mRadiusImageView.setTouchSelectModeEnabled(true);
        mRadiusImageView.setCircle(false);
        mRadiusImageView.setOval(false);

        // Display data is read from the nested order, while the status switch below reads the
        // request itself.
        StayOrder item=stayOrderReturn.getStayOrder();
        String url="url";
        if(item.getRoom().getResources()!=null&&item.getRoom().getResources().size()>0){
            url=item.getRoom().getResources().get(0).getResource_url();
        }
        if(!url.startsWith("http")){
            url="http://"+url;
        }
        Log.d("fff",url);
        Picasso.with(mContext).load(url).resize(400,400).error(R.mipmap.background).placeholder(R.mipmap.background).into(mRadiusImageView);




        // Listeners are replaced on each bind and report the position at tap time, so the host
        // gets the row's current place.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderReturnListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderReturnListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderReturnListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderReturnListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderReturnListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        // Unlike the order list, no night count follows the dates. The deposit is still divided by
        // 100 with two decimals, so 5000 shows as 50.00.
        helper.setText(R.id.tvTime, DateUtil.getMillon(item.getCreate_time()*1000))
                .setText(R.id.tvStayName,item.getStay().getName())
                .setText(R.id.tvRoomName,item.getRoom().getName())
                .setText(R.id.tvDate,"入："+item.getChecked_in_time_str()+"  出："+item.getChecked_out_time_str()+"，")
                .setText(R.id.tvNumber,"x"+item.getNumber())
                .setText(R.id.tvDespoit,mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(item.getDeposit()/100f));

        // The switch reads the request's review code, not the order's status. Every case sets
        // cancel and delete, and cases 1 to 3 also show the button row.
        switch (stayOrderReturn.getStatus()){
            // Under review: only cancel is offered.
            case 0:
                tvCancel.setVisibility(View.VISIBLE);
                tvStatus.setText("审核中");
                tvDelete.setVisibility(View.GONE);
                break;
            // Review failed: only delete is offered.
            case 1:
                tvDelete.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvStatus.setText("审核失败");
                break;
            // Approved: only delete is offered.
            case 2:
                tvDelete.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvStatus.setText("审核通过");
                break;
            // Refunded: only delete is offered.
            case 3:
                tvDelete.setVisibility(View.VISIBLE);
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvStatus.setText("已退款");
                break;
        }

    }
}
