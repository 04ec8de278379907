/*
 * Binds each order in a customer's order list to a card showing its creation time, item count,
 * totals, nested product rows and a status-dependent set of action buttons. BaseQuickAdapter calls
 * convert for every bound row. It wires the eight action buttons to the adapter's item-child click
 * listener, fills the summary texts, and builds a fresh nested OrderProductListAdapter for the
 * order's products. Finally it switches on the order status to choose which buttons are visible.
 * Rows are recycled, so each status branch sets the visibility of all eight buttons rather than
 * relying on the layout defaults.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.ProductOrder;

import coder.mylibrary.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

import widgets.RecycleViewDivider;

public class ProductOrderListAdapter extends BaseQuickAdapter<ProductOrder, BaseViewHolder> {
     int type;
     public ProductOrderListAdapter(@Nullable List<ProductOrder> data,int type) {
          super(R.layout.item_product_order_list, data);
          this.type=type;

     }

     /**
      * Runs on every bind, so all view lookups and listener assignments repeat and replace the
      * listeners left on the row by the item it showed before.
      */
     @Override
     protected void convert(final BaseViewHolder helper, ProductOrder item) {
          final TextView tvDelete = helper.getView(R.id.tvDelete);
          final TextView tvPay = helper.getView(R.id.tvPay);
          final TextView tvCancel = helper.getView(R.id.tvCancel);
          final TextView tvDelivery = helper.getView(R.id.tvDelivery);
          final TextView tvReceive = helper.getView(R.id.tvReceive);
          final TextView tvToast = helper.getView(R.id.tvToast);
          final TextView tvAgain = helper.getView(R.id.tvAgain);
          final TextView tvEvaluate = helper.getView(R.id.tvEvaluate);
          TextView tvStatus = helper.getView(R.id.tvStatus);
          RecyclerView recyclerView = helper.getView(R.id.recycle);
          LinearLayout llButton = helper.getView(R.id.llButton);
          // Each button forwards its own view and the row's layout position, read at tap time
          // rather than bind time, to the listener registered with setOnItemChildClickListener;
          // the host tells the buttons apart by view id. A listener must be registered before any
          // button is tapped, because the result of getOnItemChildClickListener is called without
          // a check.
          tvDelete.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          tvPay.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          tvCancel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          tvDelivery.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          tvReceive.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          tvToast.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          tvAgain.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderListAdapter.this, v, helper.getLayoutPosition());
               }
          });
          tvEvaluate.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    getOnItemChildClickListener().onItemChildClick(ProductOrderListAdapter.this, v, helper.getLayoutPosition());

               }
          });
          // Counts total quantity across the order's lines, not the number of lines: two lines
          // with quantities 2 and 3 give 5. An empty product list gives 0.
          int number=0;
          for (int i = 0; i<item.getOrderProducts().size(); i++){
               number+=item.getOrderProducts().get(i).getNumber();
          }

          // Costs are held in hundredths of the currency unit and divided by 100: product_costs
          // 12345 and shipping_costs 800 display as 123.45 and 8.00, with the shipping shown in
          // parentheses as included in the stated total.
          helper.setText(R.id.tvTime, DateUtil.getMillon(item.getCreate_time() * 1000))
                  .setText(R.id.tvCost,"共"+number+"件商品，合计"+mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(item.getProduct_costs()/100.0f)+"(含运费"+mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(item.getShipping_costs()/100.0f)+")");
           //秒转化为毫秒
          recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
          // The divider is added on the row's first bind only; a recycled row keeps its own.
          if (recyclerView.getItemDecorationCount() == 0) {
               recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 5, mContext.getResources().getColor(R.color.colorGrayfb)));
          }

          // A new nested adapter is created and bound on every bind, so the inner list always
          // shows this order's products even when the RecyclerView last showed a different order.
          OrderProductListAdapter adapter=  new OrderProductListAdapter(item.getOrderProducts(),0);
          adapter.bindToRecyclerView(recyclerView);
          // Status codes 0 to 5 each set a label and a distinct button set. Any other code has no
          // branch, so the label and buttons keep whatever the recycled row last showed.
          switch (item.getStatus()){
               // 0: pending payment; offers cancel and pay.
               case 0:
                    tvCancel.setVisibility(View.VISIBLE);
                    tvPay.setVisibility(View.VISIBLE);
                    tvStatus.setText("待付款");
                    llButton.setVisibility(View.VISIBLE);
                    tvDelivery.setVisibility(View.GONE);
                    tvReceive.setVisibility(View.GONE);
                    tvToast.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    break;
               // 1: waiting for the merchant to ship; only the tvToast button shows, and its look
               // depends on when it was last used.
               case 1:
                    tvToast.setVisibility(View.VISIBLE);
                    tvStatus.setText("等待商家发货");
                    llButton.setVisibility(View.VISIBLE);
                    tvDelivery.setVisibility(View.GONE);
                    tvReceive.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    // toast_time is compared directly with System.currentTimeMillis, so it is read
                    // as milliseconds. The window is 60*1000*60*6 = 21,600,000 ms, six hours.
                    // Within that window, including exactly at its end, the button is drawn gray.
                    // With no toast_time, or an older one, it is drawn in the primary color on a
                    // blue shape. The click listener stays attached in both cases.
                    if (null!=item.getToast_time()&&System.currentTimeMillis()-item.getToast_time()<=60*1000*60*6) {
                         tvToast.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray9b));
                         tvToast.setBackgroundResource(R.drawable.shape_button_gray);

                    }else{
                         tvToast.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                         tvToast.setBackgroundResource(R.drawable.shape_button_blue);

                    }
                    break;
               // 2: shipped from the warehouse; shows the delivery and receive buttons.
               case 2:
                    tvDelivery.setVisibility(View.VISIBLE);
                    tvReceive.setVisibility(View.VISIBLE);
                    tvStatus.setText("仓库已发货");
                    llButton.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvToast.setVisibility(View.GONE);
                    break;
               // 3: transaction successful; shows the again and evaluate buttons.
               case 3:
                    tvAgain.setVisibility(View.VISIBLE);
                    tvEvaluate.setVisibility(View.VISIBLE);
                    tvStatus.setText("交易成功");
                    llButton.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvToast.setVisibility(View.GONE);
                    tvDelivery.setVisibility(View.GONE);
                    tvReceive.setVisibility(View.GONE);
                    break;
               // 4 (completed) and 5 (cancelled) differ only in their label; both show only the
               // delete button.
               case 4:
                    tvDelete.setVisibility(View.VISIBLE);
                    tvStatus.setText("已完成");
                    llButton.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvToast.setVisibility(View.GONE);
                    tvDelivery.setVisibility(View.GONE);
                    tvReceive.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    break;
               case 5:
                    tvDelete.setVisibility(View.VISIBLE);
                    tvStatus.setText("已取消");
                    llButton.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvToast.setVisibility(View.GONE);
                    tvDelivery.setVisibility(View.GONE);
                    tvReceive.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    break;
          }
     }
}
