/*
 * Shows each Poi item's name as a single text row; this adapter adds no listeners of its own.
 */
package adapter;

import android.support.annotation.Nullable;

import bean.Poi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class PoiListAdapter extends BaseQuickAdapter<Poi, BaseViewHolder> {
    public PoiListAdapter(@Nullable List<Poi> data) {
        super(R.layout.item_poi_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Poi item) {
        helper.setText(R.id.tvName, item.getName());
    }
}
