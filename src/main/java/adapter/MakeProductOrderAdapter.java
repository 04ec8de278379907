/*
 * Lists cart entries while an order is being made, with name, package, unit price, quantity,
 * thumbnail and minus/plus buttons. The buttons never change the quantity themselves. They only
 * report the row to the base child-click listener, which decides what changes, and the list must
 * be refreshed for a new number to show.
 */
package adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import bean.Cart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class MakeProductOrderAdapter extends BaseQuickAdapter<Cart, BaseViewHolder> {
    public MakeProductOrderAdapter(@Nullable List<Cart> data) {
        super(R.layout.item_make_product_order, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Cart item) {
        // The unit price is the package price in cents divided by 100, so 1999 shows 19.99. Unlike
        // the order lists, it is not a line total divided by quantity.
        helper.setText(R.id.tvProductName, item.getProduct().getName())
                .setText(R.id.tvPackageName, "套餐：" + item.getPackages().getName())
                .setText(R.id.tvPrice, mContext.getResources().getString(R.string.symble) + new DecimalFormat("0.00").format((float) item.getPackages().getPrice() / 100))
                .setText(R.id.tvNumber, item.getNumber() + "");
        String url = "url";
        if (item.getPackage_resource() != null) {
            url = item.getPackage_resource().getResource_url();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // Falls back to the background image while loading and on failure; images are resized to
        // 500x500.
        Picasso.with(mContext).load(url).resize(500, 500).error(R.mipmap.background).placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));

        helper.getView(R.id.imgSub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read at tap time. Minus is reported only above 1, so this button
                // can't ask for a quantity below 1.
                if (item.getNumber() > 1) {
                    getOnItemChildClickListener().onItemChildClick(MakeProductOrderAdapter.this, helper.getView(R.id.imgSub), helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.imgAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus is always reported, with no upper bound checked here.
                getOnItemChildClickListener().onItemChildClick(MakeProductOrderAdapter.this, helper.getView(R.id.imgAdd), helper.getLayoutPosition());
            }
        });
    }
}
