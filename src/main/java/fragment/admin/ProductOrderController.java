package fragment.admin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import c.springviewlibrary.widget.SpringView;

/** Skeleton: the page is written by its issue. */
public class ProductOrderController extends FrameLayout {
    RecyclerView recycle;
    SpringView springView;

    public ProductOrderController(Context context) {
        super(context);
    }
}
