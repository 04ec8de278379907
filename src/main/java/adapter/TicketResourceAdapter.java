/*
 * Binds ticket resource rows with the name, the contained-POI text, the current price and a
 * struck-through line price, both shown with two decimals after the currency symbol. It also
 * routes clicks on the order button to the adapter's item-child click listener.
 */
package adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import bean.TicketResource;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;
import java.util.List;

public class TicketResourceAdapter extends BaseQuickAdapter<TicketResource, BaseViewHolder> {
    public TicketResourceAdapter(@Nullable List<TicketResource> data) {
        super(R.layout.item_ticket_resource, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TicketResource item) {
        // Both prices are in hundredths divided by 100.0, so a line price of 9900 shows as 99.00.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPrice,mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(item.getPrice()/100.0))
                .setText(R.id.tvContainPois,item.getContain_poi())
                .setText(R.id.tvPriceLine,mContext.getResources().getString(R.string.symble)+new DecimalFormat("0.00").format(item.getLine_price()/100.0));
        TextView tvPriceLine=helper.getView(R.id.tvPriceLine);
        // The strike-through is added to the paint's flags, anti-aliasing among them.
        tvPriceLine.getPaint().setFlags(tvPriceLine.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The click hands over the order view itself and the row's layout position, read when the
        // click happens.
        helper.getView(R.id.tvOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemChildClickListener().onItemChildClick(TicketResourceAdapter.this,helper.getView(R.id.tvOrder),helper.getLayoutPosition());
            }
        });
    }
}
