// Generated code from Butter Knife. Do not modify!
package fragment.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import c.springviewlibrary.widget.SpringView;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the stay detail screen's list and spring view into the target and routes taps on imgBack
 * and imgShare to target.onViewClicked(View), which must switch on the view id.
 */
public class StayDetailFragment_ViewBinding<T extends StayDetailFragment> implements Unbinder {
  protected T target;

  /**
   * view2131624431 holds imgBack and view2131624494 holds imgShare, kept only so unbind can detach
   * their listeners.
   */
  private View view2131624431;

  private View view2131624494;

  @UiThread
  public StayDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    // imgBack and imgShare have no fields; each lookup exists just to attach a debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'onViewClicked'");
    view2131624494 = view;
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
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycle = null;
    target.springView = null;

    // Listeners are detached before the references are cleared, so the released views no longer
    // call into the fragment.
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624494.setOnClickListener(null);
    view2131624494 = null;

    this.target = null;
  }
}
