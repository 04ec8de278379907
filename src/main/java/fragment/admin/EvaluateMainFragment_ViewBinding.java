// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds EvaluateMainFragment's title, function label and list, and sends taps on the function
 * label and the back image to its one onViewClicked method.
 */
public class EvaluateMainFragment_ViewBinding<T extends EvaluateMainFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View view2131624433;

  private View view2131624431;

  @UiThread
  public EvaluateMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This view is both stored as a field and made clickable, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tvFunction, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tvFunction, "field 'tvFunction'", TextView.class);
    view2131624433 = view;
    // The debouncing listener drops repeat taps that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click views call the same method, so it must tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131624431 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvFunction = null;
    target.recycle = null;

    // Detaching the listeners drops the references they hold to the fragment.
    view2131624433.setOnClickListener(null);
    view2131624433 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;

    this.target = null;
  }
}
