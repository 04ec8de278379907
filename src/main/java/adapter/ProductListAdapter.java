/*
 * Fills product cards with name, lowest price, sales count and the first product image. Each bind
 * rounds the card corners and configures the image view: corner radius, no normal border, and a
 * touch-select mask with a 3dp selected border. Images load at 400x400 with the background image
 * as placeholder and error image.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import bean.Product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

import widgets.MyImageView;

public class ProductListAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
    /**
     * Keeps the same list reference that was handed to the base adapter.
     */
    List<Product> data;

    public ProductListAdapter(@Nullable List<Product> data) {
        super(R.layout.adapter_product, data);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Product item) {
        // A null price_low shows 0.00. Otherwise cents are divided by 100, so 12345 shows 123.45.
        Long price = 0L;
        if (item.getPrice_low() != null) {
            price = item.getPrice_low();
        }

        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPrice, mContext.getResources().getString(R.string.symble) + new DecimalFormat("0.00").format((float) price / 100))
                .setText(R.id.tvSales, item.getSales() + "人付款");
        QMUILinearLayout linearlayout = helper.getView(R.id.linearlayout);
        linearlayout.setRadius(10);
        MyImageView mRadiusImageView = helper.getView(R.id.radiusImageView);
        mRadiusImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.radiusImageView_border_color));
        // A zero normal border means only the selected border, 3dp, is drawn once touch-select
        // mode is on.
        mRadiusImageView.setBorderWidth(QMUIDisplayHelper.dp2px(mContext, 0));
        mRadiusImageView.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 5));
        mRadiusImageView.setSelectedMaskColor(ContextCompat.getColor(mContext, R.color.radiusImageView_selected_mask_color));
        mRadiusImageView.setSelectedBorderColor(ContextCompat.getColor(mContext, R.color.radiusImageView_selected_border_color));
        mRadiusImageView.setSelectedBorderWidth(QMUIDisplayHelper.dp2px(mContext, 3));
        mRadiusImageView.setTouchSelectModeEnabled(true);
        mRadiusImageView.setCircle(false);
        mRadiusImageView.setOval(false);
        String url = "url";
        if (item.getResource() != null && item.getResource().size() > 0) {
            url = item.getResource().get(0).getResource_url();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // Logs the final url, after any prefixing, under the tag "fff".
        Log.d("fff",url);
        Picasso.with(mContext).load(url).resize(400, 400).error(R.mipmap.background).placeholder(R.mipmap.background).into(mRadiusImageView);

    }
}
