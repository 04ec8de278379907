// Generated code from Butter Knife. Do not modify!
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds tvTitle into PaySucceedFragment and wires taps on ivBack, btChecKOrder and btBackToHome to
 * its handlers; unbind clears the field and all three listeners.
 */
public class PaySucceedFragment_ViewBinding<T extends PaySucceedFragment> implements Unbinder {
  protected T target;

  /**
   * view2131624459 holds ivBack, view2131624461 btChecKOrder and view2131624462 btBackToHome, each
   * kept only for unbind.
   */
  private View view2131624459;

  private View view2131624461;

  private View view2131624462;

  @UiThread
  public PaySucceedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivBack is bound to two handlers of the same name, one taking the view and one taking
    // nothing.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked' and method 'onViewClicked'");
    view2131624459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One ivBack tap runs both handlers, the view-taking one first; btChecKOrder and
        // btBackToHome reach only the first.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btChecKOrder, "method 'onViewClicked'");
    view2131624461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBackToHome, "method 'onViewClicked'");
    view2131624462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    // Listeners come off before the references are dropped, so released buttons no longer reach
    // the fragment.
    view2131624459.setOnClickListener(null);
    view2131624459 = null;
    view2131624461.setOnClickListener(null);
    view2131624461 = null;
    view2131624462.setOnClickListener(null);
    view2131624462 = null;

    this.target = null;
  }
}
