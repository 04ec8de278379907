/*
 * Wires the HomeController header holder to its views. The constructor looks up four required
 * views in the source view and stores each in a field of the target. Clicks on tvNearest go
 * through a debouncing listener to the holder's onViewClicked. unbind undoes this by nulling the
 * fields and detaching that listener, and it may run only once.
 */
package fragment.home1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.xiyoukeji.westlake.R;

import widgets.AutoVerticalViewView;
import widgets.GradientTextView;

public class HomeController$ViewHolder_ViewBinding<T extends HomeController.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the view and detach its click listener after the target's
   * tvNearest field is cleared.
   */
  private View tvNearestView;

  @UiThread
  public HomeController$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.rollpagerview = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'rollpagerview'", RollPagerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvNearest, "field 'tvNearest' and method 'onViewClicked'");
    target.tvNearest = Utils.castView(view, R.id.tvNearest, "field 'tvNearest'", TextView.class);
    tvNearestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", AutoVerticalViewView.class);
    target.tvLocalInfo = Utils.findRequiredViewAsType(source, R.id.tvLocalInfo, "field 'tvLocalInfo'", GradientTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rollpagerview = null;
    target.tvNearest = null;
    target.auto = null;
    target.tvLocalInfo = null;

    tvNearestView.setOnClickListener(null);
    tvNearestView = null;

    this.target = null;
  }
}
