/*
 * Binds each lodging to a row showing its name, lowest price, distance with address, features,
 * check-in count, and first image loaded through Picasso at 400×400.
 */
package adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import bean.Stay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class StayListAdapter extends BaseQuickAdapter<Stay, BaseViewHolder> {
     public StayListAdapter(@Nullable List<Stay> data) {
          super(R.layout.item_stay_list, data);
     }

     @Override
     protected void convert(BaseViewHolder helper, Stay item) {
          // A missing price_low displays 0.00. Otherwise the value is in hundredths and is divided
          // by 100, so 32000 shows 320.00.
          long price=0;
          if(item.getPrice_low()!=null){
               price=item.getPrice_low();
          }
          // Distance is shown in metres up to 1000 and in kilometres above it, both to two
          // decimals: 850 shows 850.00m, exactly 1000 stays 1000.00m, and 1534 shows 1.53km.
          Double distance=new Double(item.getDistance());
          String disStr=  new DecimalFormat("0.00").format(distance)+"m";
          if(distance>1000) {
               disStr = new DecimalFormat("0.00").format(distance / 1000) + "km";
          }

          helper.setText(R.id.tvName,item.getName())
                  .setText(R.id.tvPrice,mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(price/100.0f))
                  .setText(R.id.tvArea,disStr+","+item.getAddress())
                  .setText(R.id.tvFeature,item.getStay_features())
                  .setText(R.id.tvNumber,item.getChecked_in_number()+"人入住");
          String url="url";
          if(null!=  item.getResource()&&item.getResource().size()>0)
               url=item.getResource().get(0).getResource_url();
          if (!url.startsWith("http")) {
               url = "http://" +url;
          }
          Log.d("fff",url);
          Picasso.with(mContext)
                  .load(url)
                  .resize(400, 400)
                  .error(R.mipmap.background)
                  .placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));

     }
}
