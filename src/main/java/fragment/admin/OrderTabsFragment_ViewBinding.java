// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the top bar, tabs and pager that createView uses right after ButterKnife.bind.
 */
public class OrderTabsFragment_ViewBinding<T extends OrderTabsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderTabsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tabs = null;
    target.pager = null;

    this.target = null;
  }
}
