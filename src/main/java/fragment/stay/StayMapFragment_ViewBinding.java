/*
 * Fills StayMapFragment's three view fields from an inflated layout and sends imgLocation clicks
 * to onViewClicked through a debouncing listener; unbind reverses all of this and can run only
 * once.
 */
package fragment.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

public class StayMapFragment_ViewBinding<T extends StayMapFragment> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener it set.
   */
  private View view2131624239;

  @UiThread
  public StayMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.qmuiBar = Utils.findRequiredViewAsType(source, R.id.qmuiBar, "field 'qmuiBar'", QMUITopBar.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", TextureMapView.class);
    View view;
    // A single lookup serves both the imgLocation field and its click wiring, and the message
    // names both for a missing view.
    view = Utils.findRequiredView(source, R.id.imgLocation, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.imgLocation, "field 'imgLocation'", ImageView.class);
    view2131624239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qmuiBar = null;
    target.mapview = null;
    target.imgLocation = null;

    view2131624239.setOnClickListener(null);
    view2131624239 = null;

    this.target = null;
  }
}
