// Generated code from Butter Knife. Do not modify!
package fragment.home1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import c.springviewlibrary.widget.SpringView;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HomeController's search field, list, SpringView and avatar. Clicks on the avatar and on
 * imgSearch, which has no field, are both routed to its onViewClicked.
 */
public class HomeController_ViewBinding<T extends HomeController> implements Unbinder {
  protected T target;

  /**
   * Private handles for the two click targets, needed by unbind because imgSearch has no field on
   * the controller.
   */
  private View view2131624386;

  private View view2131624388;

  /**
   * Must run on the UI thread. A missing id throws IllegalStateException and leaves the later
   * lookups undone.
   */
  @UiThread
  public HomeController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The field springView is filled from the lower-case id springview.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    // avatar must be a QMUIRadiusImageView. The single lookup is type-checked for the field and
    // also gets the click listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", QMUIRadiusImageView.class);
    view2131624386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgSearch shares onViewClicked with avatar, so the handler must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
    view2131624388 = view;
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
    // Throws on a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recycle = null;
    target.springView = null;
    target.avatar = null;

    // Both listeners are removed through the private handles before the controller reference is
    // dropped.
    view2131624386.setOnClickListener(null);
    view2131624386 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;

    this.target = null;
  }
}
