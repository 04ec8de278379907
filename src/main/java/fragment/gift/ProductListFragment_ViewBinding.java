// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import c.springviewlibrary.widget.SpringView;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ProductListFragment: a QMUITopBar, two condition TextViews that are also clickable, a
 * list, a SpringView, a search field and a LinearLayout. It also binds imgSearch and imgCart as
 * click-only views. All four click targets share one onViewClicked.
 */
public class ProductListFragment_ViewBinding<T extends ProductListFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here means the bindings were already released.
   */
  protected T target;

  /**
   * Private handles for the four click targets; unbind uses them to detach listeners, including
   * for the two views that have no field.
   */
  private View view2131624501;

  private View view2131624502;

  private View view2131624388;

  private View view2131624389;

  /**
   * Must run on the UI thread. Each required lookup throws IllegalStateException when its id is
   * missing, and later steps are then skipped.
   */
  @UiThread
  public ProductListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The cast to QMUITopBar is checked, so a layout that puts a different class under topbar
    // fails here rather than at first use.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // tvCondition0 and tvCondition1 feed the same handler. onViewClicked receives the clicked
    // view, so the fragment can tell which condition was tapped from its id.
    view = Utils.findRequiredView(source, R.id.tvCondition0, "field 'tvCondition0' and method 'onViewClicked'");
    target.tvCondition0 = Utils.castView(view, R.id.tvCondition0, "field 'tvCondition0'", TextView.class);
    view2131624501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCondition1, "field 'tvCondition1' and method 'onViewClicked'");
    target.tvCondition1 = Utils.castView(view, R.id.tvCondition1, "field 'tvCondition1'", TextView.class);
    view2131624502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the field recycle matches the id recycle, unlike the detail binding, where it comes
    // from recyclerview.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The field springView is bound from the lower-case id springview.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.llShow, "field 'llShow'", LinearLayout.class);
    // imgSearch and imgCart get listeners but no fragment fields, so these two handles are the
    // only references to them here.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
    view2131624388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCart, "method 'onViewClicked'");
    view2131624389 = view;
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
    // A null target means unbind already ran; calling it again throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Seven fields are nulled so the fragment drops its view references after unbinding.
    target.topbar = null;
    target.tvCondition0 = null;
    target.tvCondition1 = null;
    target.recycle = null;
    target.springView = null;
    target.etSearch = null;
    target.llShow = null;

    // Listeners are removed through the private handles, which also releases each listener's
    // captured reference to the fragment.
    view2131624501.setOnClickListener(null);
    view2131624501 = null;
    view2131624502.setOnClickListener(null);
    view2131624502 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
    view2131624389.setOnClickListener(null);
    view2131624389 = null;

    // Cleared last, which makes the guard above fire on any later call.
    this.target = null;
  }
}
