/*
 * Lists the products of an order with name, package, unit price, quantity and thumbnail. The from
 * value chooses where the image url comes from and whether return controls may appear. A return
 * tap goes to the base child-click listener with a position shifted by one.
 */
package adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bean.OrderProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class OrderProductListAdapter extends BaseQuickAdapter<OrderProduct, BaseViewHolder> {

    /**
     * Only 0, 1 and 2 pick an image source; only 1 can show the returned label or the return
     * button.
     */
    int from;

    public OrderProductListAdapter(@Nullable List<OrderProduct> data, int from) {
        super(R.layout.item_order_product_list, data);
        this.from = from;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderProduct item) {


        final TextView tvHasReturn = helper.getView(R.id.tvHasReturn);
        final QMUIRoundButton btReturn = helper.getView(R.id.btReturn);

        helper.setText(R.id.tvProductName, item.getProduct().getName())
                .setText(R.id.tvPackageName, "套餐：" + item.getProduct_package().getName())
                .setText(R.id.tvPrice, mContext.getResources().getString(R.string.symble) + new DecimalFormat("0.00").format((float) item.getPrice() / item.getNumber() / 100))
                .setText(R.id.tvNumber, "x" + item.getNumber());

        String url = "url";
        switch (from) {
            case 0:
                if (item.getPackage_resource() != null) {
                    url = item.getPackage_resource().getResource_url();
                }
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                break;
            case 1:
                if (item.getProduct_package().getResource() != null) {
                    url = item.getProduct_package().getResource().getResource_url();
                }
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                break;
            case 2:
                if (item.getProduct_package().getResource() != null) {
                    url = item.getProduct_package().getResource().getResource_url();
                }
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                break;
        }

        Picasso.with(mContext).load(url).resize(500, 500).error(R.mipmap.background).placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));

        // The returned label shows when from is 1 and enable is 0. The return button shows when
        // from is 1, has_return is 0 and status is neither 0 nor 5. Otherwise both are hidden.
        // Each branch sets both views because a recycled row keeps its old visibility.
        if (from == 1 && item.getEnable() == 0){
            tvHasReturn.setVisibility(View.VISIBLE);
            btReturn.setVisibility(View.GONE);
        } else if (from == 1 && item.getHas_return() == 0 && item.getStatus() != 0 && item.getStatus() != 5) {
            tvHasReturn.setVisibility(View.GONE);
            btReturn.setVisibility(View.VISIBLE);
        } else {
            tvHasReturn.setVisibility(View.GONE);
            btReturn.setVisibility(View.GONE);
        }
        btReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the layout position minus one, so a row at layout position 3
                // reports 2.
                getOnItemChildClickListener().onItemChildClick(OrderProductListAdapter.this, btReturn, helper.getLayoutPosition() - 1);

            }
        });
    }
}
