/*
 * Lists the rooms of a stay with name, features, price and first picture, and flags their stock. A
 * store count of 0 marks the room sold out and grays its order button. Any other count below 5
 * marks it as scarce, and 5 or more shows no flag. Tapping the order button reaches the item-child
 * click listener only while the room's store count is not zero.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import bean.StayRoom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class StayRoomListAdapter extends BaseQuickAdapter<StayRoom,BaseViewHolder>{
    public StayRoomListAdapter(@Nullable List<StayRoom> data) {
        super(R.layout.item_stayroom_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StayRoom item) {
        final TextView tvOrder = helper.getView(R.id.tvOrder);
        // A null deposit is shown as 0.00 rather than being unboxed.
        Long price=0l;
        if(item.getDeposit()!=null){
            price=item.getDeposit();
        }


        final TextView tvStatus=helper.getView(R.id.tvStatus);

            // store is unboxed here, so it must be non-null. A count of 3 takes the scarce branch
            // and 7 hides the flag. Each branch resets the label and button background, because
            // the row may be reused.
            if(item.getStore().intValue()==0){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("售罄");
                tvStatus.setBackgroundResource(R.mipmap.stay_status1);
                tvOrder.setBackgroundResource(R.drawable.shape_gray_button_solid);
            }else if(item.getStore().intValue()<5){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("房源紧张");
                tvStatus.setBackgroundResource(R.mipmap.stay_status0);
                tvOrder.setBackgroundResource(R.drawable.shape_blue_solid);
            }else{
                tvStatus.setVisibility(View.GONE);
                tvOrder.setBackgroundResource(R.drawable.shape_blue_solid);
            }


        // The price is the deposit divided by 100 with two decimals, so 28800 shows as 288.00. The
        // feature lines join bed type, breakfast and guest limit, then area and floor, with "|".
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvDespoit,mContext.getResources().getString(R.string.symble) + new DecimalFormat("0.00").format(price/100f))
                .setText(R.id.tvName,item.getName())
                .setText(R.id.tvFeature0,item.getBed_type()+"|"+item.getBreakfast()+"|"+item.getNumber_max()+"人入住")
                .setText(R.id.tvFeature1,item.getArea()+"㎡|"+item.getFloor()+"层|预付");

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
        if(item.getResource()!=null&&item.getResource().size()>0){
            url=item.getResource().get(0).getResource_url();
        }
        if(!url.startsWith("http")){
            url="http://"+url;
        }
        Log.d("fff",url);
        Picasso.with(mContext).load(url).resize(400,400).error(R.mipmap.background).placeholder(R.mipmap.background).into(mRadiusImageView);

        // The store check runs again at tap time on the bound item. A sold-out room's button
        // therefore does nothing even though it is still clickable.
        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getStore().intValue()!=0){
                    // tvOrder, the view this listener is on, is passed as the clicked child along
                    // with the row's current position.
                    getOnItemChildClickListener().onItemChildClick(StayRoomListAdapter.this,tvOrder,helper.getLayoutPosition());
                }
            }
        });
    }
}
