/*
 * Shows the picked photos of one review as grid cells. An item with a null path is the add-photo
 * placeholder: it shows a camera icon and hides the delete badge. Taps on the photo or the badge
 * go to the base child-click listener. A placeholder photo tap reports position -1, so the
 * listener can tell an add request from a tap on an existing photo.
 */
package adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.io.File;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    /**
     * Keeps the same list reference that was handed to the base adapter.
     */
    List<ImageItem> data;
    int maxImgCount = 5;
    boolean isAdded;

    public EvaluateAdapter(@Nullable List<ImageItem> data) {
        super(R.layout.item_evaluate, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageItem item) {

        final ImageView imgPhoto = helper.getView(R.id.imgPhoto);
        final ImageView imgDelete = helper.getView(R.id.imgDelete);
        if (item.path != null) {
            imgDelete.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(new File(item.path)).fit().into(imgPhoto);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so placeholder cells lay out
            // like photo cells.
            imgDelete.setVisibility(View.INVISIBLE);
            Picasso.with(mContext).load(R.mipmap.camera).resize(200, 200).into(imgPhoto);
        }

        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.path == null) {
                    // -1 marks the placeholder; real photos report their layout position.
                    getOnItemChildClickListener().onItemChildClick(EvaluateAdapter.this, imgPhoto, -1);
                } else {
                    getOnItemChildClickListener().onItemChildClick(EvaluateAdapter.this, imgPhoto, helper.getLayoutPosition());
                }
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(EvaluateAdapter.this, imgDelete, helper.getLayoutPosition());
            }
        });
    }
}
