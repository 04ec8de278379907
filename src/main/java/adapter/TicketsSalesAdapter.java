/*
 * Binds rows of the item_ticket_saled layout with the name and the lowest price in two decimals
 * after the currency symbol. The first resource's image is loaded with Picasso at 400x400, and the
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

public class TicketsSalesAdapter extends BaseQuickAdapter<Ticket, BaseViewHolder> {
    public TicketsSalesAdapter(@Nullable List<Ticket> data) {
        super(R.layout.item_ticket_saled, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ticket item) {
        // A null lowest price shows as 0.00; otherwise it is in hundredths divided by 100f, so
        // 1999 becomes 19.99.
        long price = 0;
        if (item.getPrice_low() != null) {
            price = item.getPrice_low();
        }
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPrice, mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(price / 100f));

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
