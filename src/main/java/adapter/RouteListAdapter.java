/*
 * Binds route points to rows whose name color marks the selected point and whose icon visibility
 * depends on a mode set through setType. type defaults to 0 until setType is called. convert reads
 * it at bind time, so a change shows only on rows bound afterwards, for example after
 * notifyDataSetChanged.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bean.Poi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class RouteListAdapter extends BaseQuickAdapter<Poi, BaseViewHolder> {
     int type;
     public RouteListAdapter(@Nullable List<Poi> data) {
          super(R.layout.item_route, data);
     }
     public void setType(int type){
          this.type=type;
     }
     @Override
     protected void convert(BaseViewHolder helper, Poi item) {
          helper.setText(R.id.tvName,item.getName());
          TextView tvName=helper.getView(R.id.tvName);
          ImageView imgIcon=helper.getView(R.id.imgIcon);
          // In mode 0 the icon shows only when the name is non-empty, and the name must be
          // non-null. Mode 1 always hides the icon. Other modes leave the icon as the recycled row
          // had it.
          switch (type){
               case 0:
                    if(!item.getName().equals("")){
                         imgIcon.setVisibility(View.VISIBLE);
                    }else{
                         imgIcon.setVisibility(View.GONE);
                    }
                    break;
               case 1:
                    imgIcon.setVisibility(View.GONE);
                    break;
          }
          // isSelect 1 colors the name orange and 0 colors it black; other values keep the
          // recycled row's color.
          switch (item.getIsSelect()){
               case 0:
                    tvName.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
                    break;
               case 1:
                    tvName.setTextColor(ContextCompat.getColor(mContext,R.color.colorOrangef9));
                    break;
          }
     }
}
