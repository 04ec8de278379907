// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the success page's image, title, toast text and two buttons, and sends taps on
 * btChecKOrder, btBackToHome and imgBack to the fragment.
 */
public class HandleSucceedFragment_ViewBinding<T extends HandleSucceedFragment> implements Unbinder {
  protected T target;

  private View view2131624461;

  private View view2131624462;

  private View view2131624431;

  @UiThread
  public HandleSucceedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // imgFunction is only bound here; it gets no listener.
    target.imgFunction = Utils.findRequiredViewAsType(source, R.id.imgFunction, "field 'imgFunction'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tvToast, "field 'tvToast'", TextView.class);
    // btChecKOrder and btBackToHome are typed TextView, so castView accepts any TextView subclass
    // the layout places there.
    view = Utils.findRequiredView(source, R.id.btChecKOrder, "field 'btChecKOrder' and method 'onViewClicked'");
    target.btChecKOrder = Utils.castView(view, R.id.btChecKOrder, "field 'btChecKOrder'", TextView.class);
    view2131624461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBackToHome, "field 'btBackToHome' and method 'onViewClicked'");
    target.btBackToHome = Utils.castView(view, R.id.btBackToHome, "field 'btBackToHome'", TextView.class);
    view2131624462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgBack is bound to two handlers: each tap calls onViewClicked with the view and then the
    // no-argument onViewClicked, in that order.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked' and method 'onViewClicked'");
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both calls run on one debounced tap; if the first throws, the second is not reached.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null and every field below is already cleared, so a repeat
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgFunction = null;
    target.tvTitle = null;
    target.tvToast = null;
    target.btChecKOrder = null;
    target.btBackToHome = null;

    view2131624461.setOnClickListener(null);
    view2131624461 = null;
    view2131624462.setOnClickListener(null);
    view2131624462 = null;
    // imgBack's single listener object holds both calls, so removing it detaches both handlers.
    view2131624431.setOnClickListener(null);
    view2131624431 = null;

    this.target = null;
  }
}
