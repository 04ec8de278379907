/*
 * Binds each shopping cart line to a row with product and package names, package unit price,
 * quantity, image and a check mark. Taps on the minus, plus and check controls go to the adapter's
 * item-child click listener along with the row position. The adapter changes no data itself, so
 * the displayed quantity and check state change only when the host updates the Cart item and
 * rebinds the row.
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

import widgets.SlidingButtonView;

public class ShopCartAdapter extends BaseQuickAdapter<Cart, BaseViewHolder> {
     private SlidingButtonView mMenu;
     public ShopCartAdapter(@Nullable List<Cart> data) {
          super(R.layout.item_shop_cart, data);
     }

     @Override
     protected void convert(final BaseViewHolder helper, final Cart item) {
          helper.setText(R.id.tvProductName,item.getProduct().getName())
                  .setText(R.id.tvPackageName,"套餐："+item.getPackages().getName())
                  .setText(R.id.tvPrice,mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(item.getPackages().getPrice()/100.0f))
                  .setText(R.id.tvNumber,item.getNumber()+"");
          String url="url";
          if(null!=  item.getPackage_resource())
               url=item.getPackage_resource().getResource_url();
          if (!url.startsWith("http")) {
               url = "http://" +url;
          }
          Picasso.with(mContext)
                  .load(url)
                  .resize(500, 500)
                  .error(R.mipmap.background)
                  .placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgLogo));
          // isCheck 1 draws the checked icon as the view background and 0 the unchecked one; other
          // values keep the recycled row's icon.
          switch (item.getIsCheck()){
               case 0:
                    helper.getView(R.id.imgCheck).setBackgroundResource(R.mipmap.uncheck);

                    break;
               case 1:
                    helper.getView(R.id.imgCheck).setBackgroundResource(R.mipmap.check);
                    break;
          }

          helper.getView(R.id.imgSub).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // A decrease is forwarded only while the quantity is above 1, so this row
                    // never asks the host to drop a line below 1. Increases are always forwarded.
                    if (item.getNumber()>1) {
                         getOnItemChildClickListener().onItemChildClick(ShopCartAdapter.this, helper.getView(R.id.imgSub), helper.getLayoutPosition());
                    }
               }
          });
          helper.getView(R.id.imgAdd).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ShopCartAdapter.this, helper.getView(R.id.imgAdd), helper.getLayoutPosition());
               }
          });
          helper.getView(R.id.imgCheck).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ShopCartAdapter.this, helper.getView(R.id.imgCheck), helper.getLayoutPosition());
               }
          });


     }

}
