/*
 * Reserves the gap in getItemOffsets and paints it in onDraw, which the RecyclerView calls before
 * it draws its children. A gap is added after every item, including the last. Colour and thickness
 * are fixed at construction.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured gap after every item. LinearLayoutManager.HORIZONTAL draws a horizontal line below each
 * item (for vertical lists); VERTICAL draws a vertical line to the right of each item (for
 * horizontal lists).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Only LinearLayoutManager.HORIZONTAL picks the line below each item. Any other value,
     * VERTICAL included, picks the line to the right.
     */
    private final int orientation;
    /**
     * Thickness of the gap and of the painted bar, in pixels. getItemOffsets and onDraw use the
     * same value, so the bar exactly fills the gap.
     */
    private final int size;
    private final Paint paint = new Paint();

    /**
     * size is in pixels.
     */
    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Only the bottom edge grows, so a vertical list gets size pixels between consecutive
            // rows.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The offset starts past the child's bottom margin. For example, bottom 300,
                // margin 8 and size 2 paint rows 308 to 310.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                // The bar spans the child's top and bottom, not its margins.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
