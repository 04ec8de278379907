// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills MapLocationFragment's top bar, map view and location label from its layout, with no click
 * handling; unbind nulls them.
 */
public class MapLocationFragment_ViewBinding<T extends MapLocationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MapLocationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so all three fields
    // are set once the constructor returns.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", TextureMapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mapview = null;
    target.tvLocation = null;

    // Clearing target marks the binding as spent; the fragment's view fields are already null.
    this.target = null;
  }
}
