/*
 * Connects a ReturnOrderGiftController to its views. The constructor looks up the recycle and
 * springview ids in source and assigns them to the target's fields; a missing or wrongly typed
 * view throws at once. unbind clears both fields and drops the target, so any call after the first
 * throws.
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

public class ReturnOrderGiftController_ViewBinding<T extends ReturnOrderGiftController> implements Unbinder {
  protected T target;

  @UiThread
  public ReturnOrderGiftController_ViewBinding(T target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. This makes a second call fail loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycle = null;
    target.springView = null;

    this.target = null;
  }
}
