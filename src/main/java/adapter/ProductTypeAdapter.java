/*
 * Binds each product category to a cell showing its name and an image loaded through Picasso,
 * which fit() scales to the ImageView's measured size.
 */
package adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import bean.ProductType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter<ProductType, BaseViewHolder> {
    List<ProductType> data;
    public ProductTypeAdapter(@Nullable List<ProductType> data) {
        super(R.layout.adapter_product_type, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductType item) {
        helper.setText(R.id.tvName,item.getName());
        String url=item.getResource().getResource_url();
        if (!url.startsWith("http")) {
            url = "http://" +url;
        }
        Picasso.with(mContext)
                .load(url)
                .fit()
                .error(R.mipmap.background)
                .placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));

    }
}
