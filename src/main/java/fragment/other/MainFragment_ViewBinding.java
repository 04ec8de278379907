// Generated code from Butter Knife. Do not modify!
package fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the tab bar (id tabs) and the pager (id pager) in the inflated layout and stores them
 * in MainFragment's mTabSegment and mViewPager. No click listeners are set here. unbind sets both
 * fields back to null and clears target, so a second call throws.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If either id is missing from source, IllegalStateException is thrown before the fragment
    // gets its views.
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabSegment = null;
    target.mViewPager = null;

    this.target = null;
  }
}
