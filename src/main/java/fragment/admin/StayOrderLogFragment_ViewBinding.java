// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StayOrderLogFragment_ViewBinding<T extends StayOrderLogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StayOrderLogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // All three views are required: a missing id or a wrong type throws while binding, naming the
    // field. None of them gets a listener, so unbind has nothing to detach.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these lets the fragment release its views.
    target.recycle = null;
    target.topbar = null;
    target.tvOrderNo = null;

    this.target = null;
  }
}
