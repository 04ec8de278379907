/*
 * Shows a list of information entries as a vertically flipping marquee, two entries per page,
 * advancing every three seconds. The constructors call init, which sets the flip interval and
 * loads the in and out marquee animations. setViews then rebuilds the pages from the data and
 * starts flipping. Row clicks go to the registered nested OnItemClickListener with the entry's
 * index in the list passed to setViews. The listener field is read at click time, so it can be set
 * before or after setViews.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import bean.Infomation;

import coder.mylibrary.util.DateUtil;

import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.List;

public class AutoVerticalViewView extends ViewFlipper {

    /**
     * Read only inside init, where it is still false, so the animations keep the durations from
     * their resources and animDuration is not applied.
     */
    private boolean isSetAnimDuration = false;
    /**
     * Milliseconds between page flips, passed to setFlipInterval in init.
     */
    private int interval = 3000;
    private int animDuration = 500;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public AutoVerticalViewView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);

        Animation in = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            in.setDuration(animDuration);
        }
        setInAnimation(in);

        Animation out = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            out.setDuration(animDuration);
        }

        setOutAnimation(out);
    }

    public void setViews(List<Infomation> datas) {
        // Null or empty data returns early and leaves any pages from an earlier call in place,
        // without starting or stopping flipping.
        if (datas == null || datas.size() == 0) {
            return;
        }
        // Clears old pages so that repeated calls replace the pages rather than append to them.
        removeAllViews();
        final int size = datas.size();
        // each flipper page shows two entries
        for (int i = 0; i < size; i = i + 2) {
            // Copied into a final local so the click listeners capture this page's first index,
            // for example 2 on the second page.
            final int position = i;
            LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_information, null);
            view.findViewById(R.id.llItem).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position);
                }
            });
            ((TextView) view.findViewById(R.id.tvTitle)).setText(datas.get(position).getTitle());
            ((TextView) view.findViewById(R.id.tvTime)).setText(DateUtil.getMillon(datas.get(position).getCreate_time() * 1000L));
            // Only the entry's resource decides whether an image is shown; the time line above
            // turns create_time from seconds into milliseconds, using a long multiply so it cannot
            // overflow an int.
            if (datas.get(position).getResource() != null) {
                String url = datas.get(position).getResource().getResource_url();
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                // The background mipmap shows while loading and on failure, and the bitmap is
                // scaled to 100 by 100.
                Picasso.with(mContext).load(url).resize(100, 100).error(R.mipmap.background).placeholder(R.mipmap.background)
                        .into(((ImageView) view.findViewById(coder.mylibrary.R.id.image)));
            } else {
                // Entries without a resource hide the image view entirely.
                view.findViewById(coder.mylibrary.R.id.image).setVisibility(View.GONE);
            }

            // Fills the page's second slot; with an odd count such as 5 entries, the pages are
            // (0,1), (2,3) and (4).
            if (position + 1 < size) {
                view.findViewById(R.id.llItem0).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(position + 1);
                    }
                });
                ((TextView) view.findViewById(R.id.tvTitle0)).setText(datas.get(position + 1).getTitle());
                ((TextView) view.findViewById(R.id.tvTime0)).setText(DateUtil.getMillon(datas.get(position + 1).getCreate_time() * 1000L));
                if (datas.get(position + 1).getResource() != null) {
                    String url = datas.get(position + 1).getResource().getResource_url();
                    if (!url.startsWith("http")) {
                        url = "http://" + url;
                    }
                    Picasso.with(mContext).load(url).resize(100, 100).error(R.mipmap.background).placeholder(R.mipmap.background)
                            .into(((ImageView) view.findViewById(R.id.image0)));
                } else {
                    view.findViewById(R.id.image0).setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                view.findViewById(R.id.llItem0).setVisibility(INVISIBLE);
            }
            addView(view);
        }

        // Reached only when data was non-empty, after every page has been added.
        startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reports only the data index; it is separate from the top-level widgets.OnItemClickListener
     * of the same name.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
