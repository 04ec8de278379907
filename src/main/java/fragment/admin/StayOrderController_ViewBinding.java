/*
 * Binds the RecyclerView and SpringView fields of a StayOrderController from its view tree by id,
 * failing if either view is missing. It clears both fields again on unbind.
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

public class StayOrderController_ViewBinding<T extends StayOrderController> implements Unbinder {
  protected T target;

  @UiThread
  public StayOrderController_ViewBinding(T target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycle = null;
    target.springView = null;

    this.target = null;
  }
}
