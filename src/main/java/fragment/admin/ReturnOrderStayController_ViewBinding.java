/*
 * Finds the recycle and springview views under the given root and assigns them to the controller's
 * fields; unbind clears both fields and the target, so a second unbind throws
 * IllegalStateException.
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

public class ReturnOrderStayController_ViewBinding<T extends ReturnOrderStayController> implements Unbinder {
  protected T target;

  @UiThread
  public ReturnOrderStayController_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested class;
    // the quoted text names the field in that error.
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
