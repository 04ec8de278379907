// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RequestReturnFragment's top bar, reason field and list. btSubmit is the only clickable, so
 * onViewClicked takes no view.
 */
public class RequestReturnFragment_ViewBinding<T extends RequestReturnFragment> implements Unbinder {
  protected T target;

  private View view2131624481;

  @UiThread
  public RequestReturnFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
    view2131624481 = view;
    // Butter Knife's debouncing listener drops a tap that comes before the previous one is
    // handled, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.etReason = null;
    target.recycle = null;

    // The listener is removed so the button no longer holds the fragment.
    view2131624481.setOnClickListener(null);
    view2131624481 = null;

    this.target = null;
  }
}
