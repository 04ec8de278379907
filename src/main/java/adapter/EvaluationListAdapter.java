/*
 * Shows one review per row: the reviewer's avatar, date, username, text and package name, plus a
 * three-column grid of attached images. The image grid gets a fresh EvaluationResourceAdapter on
 * every bind. Avatars load at 200x200 with a default avatar as placeholder and error image.
 */
package adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import bean.Evaluation;

import coder.mylibrary.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class EvaluationListAdapter extends BaseQuickAdapter<Evaluation, BaseViewHolder> {

    public EvaluationListAdapter(@Nullable List<Evaluation> data) {
        super(R.layout.item_evaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Evaluation item) {

        RecyclerView recyclerView = helper.getView(R.id.recycle);

        String url = "url";
        if (item.getUser().getResource() != null){
           url = item.getUser().getResource().getResource_url();
        }
        if (!url.startsWith("http")){
            url = "http://" + url;
        }
        Picasso.with(mContext).load(url).resize(200, 200).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into((QMUIRadiusImageView) helper.getView(R.id.imgAvatar));
        // create_time is taken as seconds; multiplying by 1000L makes a long millisecond value
        // before formatting.
        helper.setText(R.id.tvDate, DateUtil.getSecond(item.getCreate_time() * 1000L))
                .setText(R.id.tvUserName, item.getUser().getUsername())
                .setText(R.id.tvcontent, item.getContent())
                .setText(R.id.tvPackage, "套餐："+ item.getPackages().getName());
        // A new layout manager and adapter on each bind keep a recycled row from showing the
        // previous review's images.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        EvaluationResourceAdapter resourceAdapter = new EvaluationResourceAdapter(item.getResource());
        resourceAdapter.bindToRecyclerView(recyclerView);
    }
}
