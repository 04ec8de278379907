// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import c.springviewlibrary.widget.SpringView;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the gift controller's avatar, search box, cart icon, list and refresh container, and
 * routes avatar, cart and search-icon taps to onViewClicked.
 */
public class GiftController_ViewBinding<T extends GiftController> implements Unbinder {
  protected T target;

  private View view2131624386;

  private View view2131624389;

  private View view2131624388;

  @UiThread
  public GiftController_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // avatar and imgCart are cast to their field types from the same view that gets the listener,
    // so a wrong type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", QMUIRadiusImageView.class);
    view2131624386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSearch is only bound; the search tap is taken from imgSearch below.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgCart, "field 'imgCart' and method 'onViewClicked'");
    target.imgCart = Utils.castView(view, R.id.imgCart, "field 'imgCart'", ImageView.class);
    view2131624389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    // imgSearch has no target field; its view is kept only so unbind can remove the listener.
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
    // A null target means unbind already ran; the throw keeps a repeated call from reaching the
    // already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.etSearch = null;
    target.imgCart = null;
    target.recycle = null;
    target.springView = null;

    // Each view is handled on its own, so the order of these removals does not matter.
    view2131624386.setOnClickListener(null);
    view2131624386 = null;
    view2131624389.setOnClickListener(null);
    view2131624389 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;

    this.target = null;
  }
}
