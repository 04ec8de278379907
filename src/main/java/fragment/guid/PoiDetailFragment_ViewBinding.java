// Generated code from Butter Knife. Do not modify!
package fragment.guid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import coder.mylibrary.widget.RatingBar;
import com.jude.rollviewpager.RollPagerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PoiDetailFragment to six view fields, including a RollPagerView, the project's own
 * RatingBar and a QMUIRoundButton. Clicks on imgBack and btBuy, both also fields, go to the
 * fragment's onViewClicked.
 */
public class PoiDetailFragment_ViewBinding<T extends PoiDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Handles for the two click targets; unbind uses them after it has already nulled the matching
   * fragment fields.
   */
  private View view2131624431;

  private View view2131624485;

  /**
   * Must be called on the UI thread. Each lookup throws IllegalStateException if its id is missing
   * or its class does not match, so a partial layout fails at the first absent view.
   */
  @UiThread
  public PoiDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // imgBack is both an ImageView field and a click target: it is looked up once, type-checked by
    // castView, then given the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // rollpagerview and ratingBar are checked against library and project widget classes, so the
    // layout must use exactly these classes or subclasses.
    target.rollpagerview = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'rollpagerview'", RollPagerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // btBuy must be a QMUIRoundButton. Its clicks share the handler with imgBack, so onViewClicked
    // has to branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.btBuy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.btBuy, "field 'btBuy'", QMUIRoundButton.class);
    view2131624485 = view;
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
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvName = null;
    target.rollpagerview = null;
    target.ratingBar = null;
    target.tvDetail = null;
    target.btBuy = null;

    // Listeners are detached after the fields are nulled, using the private handles rather than
    // the fragment's fields.
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624485.setOnClickListener(null);
    view2131624485 = null;

    this.target = null;
  }
}
