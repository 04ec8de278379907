// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the guide fragment's top bar, map view, location icon, tabs, list, bottom panel and
 * direction icon, and routes taps on imgLocation and llDown to onViewClicked.
 */
public class GuidMainFragment_ViewBinding<T extends GuidMainFragment> implements Unbinder {
  protected T target;

  private View view2131624442;

  private View view2131624444;

  @UiThread
  public GuidMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // mMapView is bound from bmapView and tabLayout from tableLayout; lookups go by these ids, not
    // by the field names.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
    // imgLocation is both a field and a click source, while llDown below is a click source only
    // and gets no field.
    view = Utils.findRequiredView(source, R.id.imgLocation, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.imgLocation, "field 'imgLocation'", ImageView.class);
    view2131624442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tabLayout'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.imgDirection = Utils.findRequiredViewAsType(source, R.id.imgDirection, "field 'imgDirection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llDown, "method 'onViewClicked'");
    view2131624444 = view;
    // Like the other listener, this one forwards the clicked view, so onViewClicked can tell
    // llDown from imgLocation by id.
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
    // After unbind the fragment's view fields, the map view included, are null, so fragment code
    // must not touch them past that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.mMapView = null;
    target.imgLocation = null;
    target.tabLayout = null;
    target.recycler = null;
    target.llBottom = null;
    target.imgDirection = null;

    // Removing the listener breaks the view-to-fragment link that the captured target would
    // otherwise keep.
    view2131624442.setOnClickListener(null);
    view2131624442 = null;
    view2131624444.setOnClickListener(null);
    view2131624444 = null;

    this.target = null;
  }
}
