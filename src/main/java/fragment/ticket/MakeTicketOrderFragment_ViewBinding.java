// Generated code from Butter Knife. Do not modify!
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the order screen's top bar, list and total text into the fragment and sends taps on tvPay
 * to target.onViewClicked(), with no argument since that handler takes none.
 */
public class MakeTicketOrderFragment_ViewBinding<T extends MakeTicketOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Holds tvPay only so unbind can detach its listener.
   */
  private View view2131624465;

  @UiThread
  public MakeTicketOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    view2131624465 = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.recycle = null;
    target.tvTotal = null;

    // The listener is removed before the reference is dropped, so a released tvPay no longer calls
    // the fragment.
    view2131624465.setOnClickListener(null);
    view2131624465 = null;

    this.target = null;
  }
}
