// Generated code from Butter Knife. Do not modify!
package fragment.home1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.droidlover.xrichtext.XRichText;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InformationDetailFragment's title, info title, author, time and rich-text body. The back
 * view imgBack is its only click target.
 */
public class InformationDetailFragment_ViewBinding<T extends InformationDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The single click target's handle, used only by unbind to remove its listener.
   */
  private View view2131624431;

  /**
   * Must run on the UI thread. A missing id or wrong class among the five fields throws
   * IllegalStateException before the listener is attached.
   */
  @UiThread
  public InformationDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvInfoTitle, "field 'tvInfoTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The body must be an XRichText, enforced by the checked cast.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", XRichText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this onViewClicked takes no argument, so p0 is dropped. That
        // is sufficient only while imgBack is the sole click target.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvInfoTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvText = null;

    // The one listener is detached before the fragment reference is cleared.
    view2131624431.setOnClickListener(null);
    view2131624431 = null;

    this.target = null;
  }
}
