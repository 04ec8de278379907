/*
 * A FrameLayout base for the return-order list panels. It holds a navigation listener and a
 * refresh listener that the owner sets from outside. The constructor passes only the context up
 * and ignores type.
 */
package fragment.admin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import listener.ControlListener;
import listener.RefreshListener;

public class ReturnOrderController extends FrameLayout {
    /**
     * The subclasses call this on item taps without a null check, so the owner must set it before
     * the user can tap.
     */
    public  ControlListener controlListener;
    public  RefreshListener listener;

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setControlListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    public ReturnOrderController(@NonNull Context context, int type) {
        super(context);
    }
}
