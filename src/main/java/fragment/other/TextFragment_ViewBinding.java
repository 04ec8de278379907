/*
 * ButterKnife binding for TextFragment. The constructor looks up the container and the top bar by
 * id in the inflated view and stores them on the fragment. unbind clears both fields and the
 * stored target.
 */
package fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

public class TextFragment_ViewBinding<T extends TextFragment> implements Unbinder {
  /**
   * Holds the fragment between binding and unbind, and is nulled by unbind so that a second call
   * can be detected.
   */
  protected T target;

  @UiThread
  public TextFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the view or the view has another
    // type; the quoted field name appears in that error message.
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearlayout = null;
    target.topBar = null;

    this.target = null;
  }
}
