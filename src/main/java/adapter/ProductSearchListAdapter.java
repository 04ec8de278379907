/*
 * Binds each search result to a row showing its name, lowest price, the number of buyers who paid,
 * and its first resource image, loaded through Picasso at 400×400.
 */
package adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import bean.Product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class ProductSearchListAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    List<Product> data;
    public ProductSearchListAdapter(@Nullable List<Product> data) {
        super(R.layout.adapter_product_search, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // A missing price_low shows as 0.00. Otherwise the value is in hundredths and is divided
        // by 100, so 1999 shows 19.99.
        Long price=0l;
        if(null!=item.getPrice_low()){
            price=item.getPrice_low();
        }
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvPrice,mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(price/100.0f))
                .setText(R.id.tvSales,item.getSales()+"人付款");

        String url=item.getResource().get(0).getResource_url();
        if (!url.startsWith("http")) {
            url = "http://" +url;
        }
        Picasso.with(mContext)
                .load(url)
                .resize(400, 400)
                .error(R.mipmap.background)
                .placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));

    }
}
