/*
 * Renders an order's history as a vertical timeline. Each row shows when a step happened and a
 * fixed message chosen by its status code. The row's position in the list picks the text colour,
 * the dot image and whether the connecting line below it is drawn. The first row is highlighted in
 * the primary colour; later rows are gray, and the last row has no connector.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bean.StayOrderLog;

import coder.mylibrary.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class StayOrderLogAdapter extends BaseQuickAdapter<StayOrderLog,BaseViewHolder>{

    /**
     * This is the same list reference given to the constructor; its size decides whether a row is
     * first, last or alone.
     */
    List<StayOrderLog> data;
    public StayOrderLogAdapter(@Nullable List<StayOrderLog> data) {
        super(R.layout.item_stay_order_log, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StayOrderLog item) {


      TextView tvDate =  helper.getView(R.id.tvDate);
      TextView tvToast =helper.getView(R.id.tvToast);
         ImageView imgLog =helper.getView(R.id.imgLog);
      View view =helper.getView(R.id.view);
      // A single entry is both first and last: it is highlighted in blue and has no connector
      // line.
      if(data.size()==1) {
          tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
          tvToast.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
          imgLog.setBackgroundResource(R.mipmap.log_blue);
          view.setVisibility(View.GONE);
      }else {
          // In longer lists position 0 is blue with a connector, the last position is gray without
          // one, and middle rows are gray with one.
          if(helper.getLayoutPosition()==0){
              tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
              tvToast.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
              imgLog.setBackgroundResource(R.mipmap.log_blue);
              view.setVisibility(View.VISIBLE);

          }else if(helper.getLayoutPosition()==data.size()-1){
              tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9b));
              tvToast.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9b));
              imgLog.setBackgroundResource(R.mipmap.log_gray);
              view.setVisibility(View.GONE);
          }else{
              tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9b));
              tvToast.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9b));
              imgLog.setBackgroundResource(R.mipmap.log_gray);
              view.setVisibility(View.VISIBLE);
          }
      }

        // The time is printed as HH:mm:ss, then the month and day with 月 and 日. create_time is in
        // seconds, hence each ×1000.
        helper.setText(R.id.tvDate,DateUtil.getTime(item.getCreate_time()*1000,"HH:mm:ss")+"  "+DateUtil.getTime(item.getCreate_time()*1000,"MM")+"月"+DateUtil.getTime(item.getCreate_time()*1000,"dd")+"日");
     switch (item.getStatus()){

        case 0:
               // The payment deadline is creation plus 15*60 = 900 seconds: a create_time of 1000
               // is formatted from (1000+900)*1000 = 1900000 ms.
               helper.setText(R.id.tvToast,"您提交了订单，请等待系统审核；请您在"+DateUtil.getMillon((item.getCreate_time()+15*60)*1000)+"之前完成支付，过时系统将自动取消");
               break;

        case 1:
            helper.setText(R.id.tvToast,"您的订单已经支付成功");
            break;
        case 2:
            helper.setText(R.id.tvToast,"您的订单信息已通知民宿，民宿已确认您的房间");
            break;

        case 3:
            helper.setText(R.id.tvToast,"民宿确认您已入住，期待下次为您服务");
            break;

         case 4:
            helper.setText(R.id.tvToast,"订单已取消");
            break;


     }
    }
}
