// Stand-in for SpringView's SpringView (c.springviewlibrary.widget): pull-to-refresh and load-more around one scrolling child.
package c.springviewlibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Wraps the one child given in XML. Pulled down while the child is at its top, it shows the header
 * and, let go past the header's height, calls onRefresh(); pulled up while the child is at its end,
 * it shows the footer and, let go past the footer's height, calls onLoadmore(). Header or footer
 * stays shown until onFinishFreshAndLoad().
 */
public class SpringView extends ViewGroup {

    /** Header and footer always move with the child. */
    public enum Type { FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final int touchSlop;
    private View content;
    private View header;
    private View footer;
    private OnFreshListener listener;
    private ValueAnimator animator;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private boolean busy;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    /**
     * The type is ignored here. SpringView itself also offers OVERLAP, which this stub does not
     * have.
     */
    public void setType(Type type) {
        // FOLLOW is the only type.
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(View header) {
        removeView(this.header);
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(View footer) {
        removeView(this.footer);
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Hides the header or footer again after a refresh or a load. */
    public void onFinishFreshAndLoad() {
        busy = false;
        moveTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = content == null ? 0 : content.getMeasuredWidth();
        int height = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY());
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY());
                if (dragging) {
                    // Half the finger's travel, kept on the side the pull started.
                    float offset = (ev.getY() - downY) / 2;
                    offset = pullingDown ? Math.max(offset, 0) : Math.min(offset, 0);
                    scrollTo(0, -Math.round(offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull once the finger has moved past the slop where the child cannot scroll on. */
    private void startDrag(float y) {
        if (dragging || busy || content == null) {
            return;
        }
        float dy = y - downY;
        if (dy > touchSlop && !content.canScrollVertically(-1) || dy < -touchSlop && !content.canScrollVertically(1)) {
            dragging = true;
            pullingDown = dy > 0;
            downY = y;
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    private void release() {
        int y = getScrollY();
        if (y < 0 && header != null && -y >= header.getHeight()) {
            busy = true;
            moveTo(-header.getHeight());
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (y > 0 && footer != null && y >= footer.getHeight()) {
            busy = true;
            moveTo(footer.getHeight());
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            moveTo(0);
        }
    }

    private void moveTo(int y) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
