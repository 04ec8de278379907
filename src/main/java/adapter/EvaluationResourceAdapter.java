/*
 * Loads each review image into a 200x200 thumbnail, using the background image as both placeholder
 * and error image.
 */
package adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import bean.Resource;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class EvaluationResourceAdapter extends BaseQuickAdapter<Resource, BaseViewHolder> {
    public EvaluationResourceAdapter(@Nullable List<Resource> data) {
        super(R.layout.item_evaluation_resource, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resource item) {
        String url = "url";
        if (item.getResource_url() != null){
           url = item.getResource_url();
        }
        if (!url.startsWith("http")){
            url = "http://" + url;
        }
        Picasso.with(mContext).load(url).resize(200, 200).error(R.mipmap.background).placeholder(R.mipmap.background).into((ImageView) helper.getView(R.id.imgResource));
    }
}
