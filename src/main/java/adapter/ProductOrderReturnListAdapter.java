/*
 * Binds each return or refund request to a row built from its first ordered product: name,
 * package, unit price, quantity, creation time and package image, plus a status label and
 * cancel/delete buttons. Both buttons forward taps to the adapter's item-child click listener with
 * the row's layout position read at tap time. The status switch decides which of the two buttons
 * is visible.
 */
package adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bean.ProductOrderReturn;

import coder.mylibrary.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class ProductOrderReturnListAdapter extends BaseQuickAdapter<ProductOrderReturn, BaseViewHolder> {
     int type;
     public ProductOrderReturnListAdapter(@Nullable List<ProductOrderReturn> data,int type) {
          super(R.layout.item_product_order_return, data);
          this.type=type;
     }

     @Override
     protected void convert(final BaseViewHolder helper, ProductOrderReturn item) {
          // Only the first entry of getOrderProducts is read, so the list must hold at least one
          // entry with a non-null product and package. The price is a line total in hundredths,
          // divided by the quantity to get a unit price: 5000 for 2 items shows 25.00. create_time
          // is in seconds and is multiplied by 1000 for DateUtil.
          helper.setText(R.id.tvProductName,item.getOrderProducts().get(0).getProduct().getName())
                  .setText(R.id.tvPackageName,"套餐："+item.getOrderProducts().get(0).getProduct_package().getName())
                  .setText(R.id.tvPrice,mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format((item.getOrderProducts().get(0).getPrice()/((float)item.getOrderProducts().get(0).getNumber()))/100))
                  .setText(R.id.tvNumber,"x"+item.getOrderProducts().get(0).getNumber())
                  .setText(R.id.tvTime,DateUtil.getMillon(item.getCreate_time()*1000));

          String url="url";
          if(null!=  item.getOrderProducts().get(0).getProduct_package().getResource())
               url=item.getOrderProducts().get(0).getProduct_package().getResource().getResource_url();
          if (!url.startsWith("http")) {
               url = "http://" +url;
          }
          Picasso.with(mContext)
                  .load(url)
                  .resize(500, 500)
                  .error(R.mipmap.background)
                  .placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));
          final TextView tvDelete = helper.getView(R.id.tvDelete);
          final TextView tvCancel = helper.getView(R.id.tvCancel);
          TextView tvStatus = helper.getView(R.id.tvStatus);
          tvDelete.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderReturnListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          tvCancel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderReturnListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          // Status 0 (under review) allows cancel; 1 (rejected), 2 (approved) and 3 (refunded)
          // allow only delete. Other codes leave both buttons as the recycled row had them.
          switch(item.getStatus()){
               case 0:
                    tvCancel.setVisibility(View.VISIBLE);
                    tvStatus.setText("审核中");
                    tvDelete.setVisibility(View.GONE);

                    break;
               case 1:
                    tvDelete.setVisibility(View.VISIBLE);
                    tvStatus.setText("已拒绝");
                    tvCancel.setVisibility(View.GONE);
                    break;
               case 2:
                    tvDelete.setVisibility(View.VISIBLE);
                    tvStatus.setText("审核通过");
                    tvCancel.setVisibility(View.GONE);
                    break;
               case 3:
                    tvDelete.setVisibility(View.VISIBLE);
                    tvStatus.setText("已退款");
                    tvCancel.setVisibility(View.GONE);
                    break;
          }

     }
}
