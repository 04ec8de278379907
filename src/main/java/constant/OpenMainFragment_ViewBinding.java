// Generated code from Butter Knife. Do not modify!
package constant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OpenMainFragment's pager from its layout and clears it again on unbind.
 */
public class OpenMainFragment_ViewBinding<T extends OpenMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OpenMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a ViewPager, so a layout change fails
    // at bind time.
    target.mIn_vp = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'mIn_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIn_vp = null;

    // Marks the binding as cleared.
    this.target = null;
  }
}
