/*
 * Binds each stay order to a list row. It loads the room's first picture into a rounded image and
 * fills in the creation time, stay and room names, dates with a night count, quantity and deposit.
 * It then shows the buttons that fit the order's status code. Taps on any of the five buttons go
 * to the adapter's item-child click listener with the row's position, so the hosting screen tells
 * them apart by the view it receives.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.StayOrder;

import coder.mylibrary.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class StayOrderListAdapter extends BaseQuickAdapter<StayOrder,BaseViewHolder>{
    int type;
    /**
     * Every order uses the same row layout; the list may be passed as null per the annotation.
     */
    public StayOrderListAdapter(@Nullable List<StayOrder> data,int type) {
        super(R.layout.item_stay_order_list, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StayOrder item) {
        TextView tvDelete = helper.getView(R.id.tvDelete);
        TextView tvPay = helper.getView(R.id.tvPay);
        TextView tvCancel = helper.getView(R.id.tvCancel);
        TextView tvContact = helper.getView(R.id.tvContact);
        TextView tvAgain = helper.getView(R.id.tvAgain);
        TextView tvStatus= helper.getView(R.id.tvStatus);
        LinearLayout llButton=helper.getView(R.id.llButton);

        // The image styling is applied again on each bind, because the row may be reused. It sets
        // 5 dp corners and no border, a 3 dp border and mask colour while touched, and never a
        // circle or oval.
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

        String url="url";
        if(item.getRoom().getResources()!=null&&item.getRoom().getResources().size()>0){
            url=item.getRoom().getResources().get(0).getResource_url();
        }
        if(!url.startsWith("http")){
            url="http://"+url;
        }
        Log.d("fff",url);
        // The image is decoded at 400x400 pixels, and the background drawable shows while loading
        // and when loading fails.
        Picasso.with(mContext).load(url).resize(400,400).error(R.mipmap.background).placeholder(R.mipmap.background).into(mRadiusImageView);



        // Each listener is set again on every bind, replacing the one left by the row's previous
        // item. It reads helper.getLayoutPosition() at tap time, so the position reported is the
        // row's current place rather than the one at bind time.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(StayOrderListAdapter.this,view,helper.getLayoutPosition());
            }
        });
        // create_time is multiplied by 1000, turning seconds into milliseconds. Nights are
        // check-out minus check-in divided by 24*3600: values 172800 apart give 2晚. The deposit is
        // divided by 100 and printed with two decimals after the currency symbol string, so 12345
        // shows as 123.45.
        helper.setText(R.id.tvTime,DateUtil.getMillon(item.getCreate_time()*1000))
                .setText(R.id.tvStayName,item.getStay().getName())
                .setText(R.id.tvRoomName,item.getRoom().getName())
                .setText(R.id.tvDate,"入："+item.getChecked_in_time_str()+"  出："+item.getChecked_out_time_str()+"，"+((item.getChecked_out_time_long()-item.getChecked_in_time_long())/(24*3600))+"晚")
                .setText(R.id.tvNumber,"x"+item.getNumber())
                .setText(R.id.tvDespoit,mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(item.getDeposit()/100f));

        // Each case sets the visibility of every button itself, because rows are reused. A status
        // outside 0 to 4 leaves the label and buttons from the row's earlier bind.
        switch (item.getStatus()){
            // Awaiting payment: only cancel and pay are shown.
            case 0:
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvStatus.setText("待付款");
                llButton.setVisibility(View.VISIBLE);
                tvContact.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                break;
            // Waiting for the stay to confirm: cancel and contact are shown.
            case 1:
               tvCancel.setVisibility(View.VISIBLE);
                tvContact.setVisibility(View.VISIBLE);
               tvStatus.setText("等待民宿确认");
                llButton.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                // A non-null pre_status hides cancel, leaving only contact.
                if(item.getPre_status()!=null){
                   tvCancel.setVisibility(View.GONE);
                }
               break;
            // Confirmed and waiting for check-in: same buttons and pre_status rule as status 1.
            case 2:
                tvCancel.setVisibility(View.VISIBLE);
                tvContact.setVisibility(View.VISIBLE);
                tvStatus.setText("已确认，等待入住");
                llButton.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvAgain.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                if(item.getPre_status()!=null){
                    tvCancel.setVisibility(View.GONE);
                }
               break;
            // Checked in: book again and delete are shown.
            case 3:
                tvAgain.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                tvStatus.setText("入住成功");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvContact.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                break;
            // Cancelled: delete and book again are shown, as for status 3 but with a different
            // label.
            case 4:
                tvDelete.setVisibility(View.VISIBLE);
                tvAgain.setVisibility(View.VISIBLE);
                tvStatus.setText("订单已取消");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvContact.setVisibility(View.GONE);
                break;
        }

    }
}
