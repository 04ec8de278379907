package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A row that slides left to show the delete button. Its only child is a horizontal layout with the
 * content (as wide as the row) and the button after it, so the scroll range is the button's
 * width. On release it snaps open when slid past half the button, else closed.
 */
public class SlidingButtonView extends HorizontalScrollView {

    /**
     * Lets the adapter keep at most one row open.
     */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No scrollbar and no overscroll glow, so the row slides like a plain view.
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // super runs first, so getScrollX already reflects this event when the snap is computed.
        boolean handled = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    // Called on DOWN as well as MOVE, so the adapter can close another open row as
                    // soon as this one is touched.
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The scroll range, i.e. the button width. Example: a 480-wide row with 480 of
                // content and a 120 button gives 600 - 480 = 120, and it opens once scrollX
                // reaches 60.
                int menuWidth = getChildAt(0).getWidth() - getWidth();
                // A range of 0 or less, with no button or before layout, always closes.
                if (menuWidth > 0 && getScrollX() * 2 >= menuWidth) {
                    smoothScrollTo(menuWidth, 0);
                    if (listener != null) {
                        // The listener hears only of opening; closing calls nothing.
                        listener.onMenuIsOpen(this);
                    }
                } else {
                    smoothScrollTo(0, 0);
                }
                break;
        }
        return handled;
    }

    /**
     * Animated, like the snap on release.
     */
    public void closeMenu() {
        smoothScrollTo(0, 0);
    }
}
