// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the address list fragment's top bar, list and button, and routes button taps to
 * onViewClicked.
 */
public class AddressListFragment_ViewBinding<T extends AddressListFragment> implements Unbinder {
  protected T target;

  private View view2131624428;

  @UiThread
  public AddressListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The topbar field is looked up under the id topBar, so the layout must use that spelling.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topbar'", QMUITopBar.class);
    target.itemRemove = Utils.findRequiredViewAsType(source, R.id.itemRemove, "field 'itemRemove'", RecyclerView.class);
    // btLogin is both a field and a click source: the view is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", QMUIRoundButton.class);
    view2131624428 = view;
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

    target.topbar = null;
    target.itemRemove = null;
    target.btLogin = null;

    // Clearing the listener drops the view's hold on target through the listener's captured
    // reference.
    view2131624428.setOnClickListener(null);
    view2131624428 = null;

    this.target = null;
  }
}
