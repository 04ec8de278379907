/*
 * Connects a TicketOrderController's recycler list and SpringView fields to views found under a
 * given root view, and nulls them again on unbind. The constructor sets target, and unbind clears
 * it, so a second unbind throws instead of silently doing nothing.
 */
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.springviewlibrary.widget.SpringView;

import com.xiyoukeji.westlake.R;

public class TicketOrderController_ViewBinding<T extends TicketOrderController> implements Unbinder {
  protected T target;

  @UiThread
  public TicketOrderController_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has a
    // different type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycle = null;
    target.springView = null;

    this.target = null;
  }
}
