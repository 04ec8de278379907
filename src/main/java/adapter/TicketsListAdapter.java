/*
 * Binds ticket list rows with the name, the lowest price, the rating, the address, and a distance
 * in metres or kilometres. The first resource's image is loaded with Picasso at 400x400, and the
 * background mipmap shows while it loads and on error.
 */
package adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import bean.Ticket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class TicketsListAdapter extends BaseQuickAdapter<Ticket,BaseViewHolder>{
    public TicketsListAdapter(@Nullable List<Ticket> data) {
        super(R.layout.item_ticket_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ticket item) {
        // A null lowest price falls back to 0 and shows as 0.00; otherwise it is in hundredths
        // divided by 100f, so 4550 shows as 45.50.
        long price = 0;
        if (item.getPrice_low() != null) {
            price = item.getPrice_low();
        }
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvPrice, mContext.getResources().getString(R.string.symble) +new DecimalFormat("0.00").format(price / 100f))
                .setText(R.id.tvRating,item.getRating())
                .setText(R.id.tvArea,item.getAddress());
        String distance;
        // The distance string is parsed as a Double. Values above 1000 are divided by 1000 and
        // shown in km, so 2500 gives 2.50km, while exactly 1000 stays 1000.00m.
        if (new Double(item.getDiatance())>1000){
            distance=new DecimalFormat("0.00").format(new Double(item.getDiatance())/1000)+"km";
        }else {
            distance=new DecimalFormat("0.00").format(new Double(item.getDiatance()))+"m";
        }
        helper.setText(R.id.tvDistance,distance);

        String url="url";
        if (item.getResources()!=null&&item.getResources().size()>0){
            url=item.getResources().get(0).getResource_url();
        }
        if (!url.startsWith("http")){
            url="http://"+url;
        }
        Log.d("fff",url);
        Picasso.with(mContext).load(url).resize(400,400).error(R.mipmap.background).placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));
    }
}
