// Generated code from Butter Knife. Do not modify!
package fragment.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.jude.rollviewpager.RollPagerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the stay detail holder's views from a source view into the target's fields and routes
 * clicks on five of them to target.onViewClicked(View); unbind undoes both. Each lookup fails at
 * once if no view with that id exists or it has another type, and the quoted field text names the
 * culprit in the error.
 */
public class StayDetailFragment$ViewHolder_ViewBinding<T extends StayDetailFragment.ViewHolder> implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the bindings as already cleared.
   */
  protected T target;

  /**
   * view2131624562 keeps the tvDateBegin view only so unbind can remove its listener; the next
   * four fields do the same for tvDateEnd, imgSub, imgAdd and tvMap, in that order.
   */
  private View view2131624562;

  private View view2131624566;

  private View view2131624539;

  private View view2131624540;

  private View view2131624568;

  @UiThread
  public StayDetailFragment$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rollpagerview = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'rollpagerview'", RollPagerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llStarts = Utils.findRequiredViewAsType(source, R.id.llStarts, "field 'llStarts'", LinearLayout.class);
    // tvDateBegin is both a field and a click source, so it is found once as a plain View, cast to
    // TextView for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvDateBegin, "field 'tvDateBegin' and method 'onViewClicked'");
    target.tvDateBegin = Utils.castView(view, R.id.tvDateBegin, "field 'tvDateBegin'", TextView.class);
    view2131624562 = view;
    // The debouncing listener drops a repeated tap while one is being handled, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, so the shared handler must tell the five sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvWeekBegin = Utils.findRequiredViewAsType(source, R.id.tvWeekBegin, "field 'tvWeekBegin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDateEnd, "field 'tvDateEnd' and method 'onViewClicked'");
    target.tvDateEnd = Utils.castView(view, R.id.tvDateEnd, "field 'tvDateEnd'", TextView.class);
    view2131624566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeekEnd = Utils.findRequiredViewAsType(source, R.id.tvWeekEnd, "field 'tvWeekEnd'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvNearest = Utils.findRequiredViewAsType(source, R.id.tvNearest, "field 'tvNearest'", TextView.class);
    target.tvBetween = Utils.findRequiredViewAsType(source, R.id.tvBetween, "field 'tvBetween'", TextView.class);
    target.tvInTitle = Utils.findRequiredViewAsType(source, R.id.tvInTitle, "field 'tvInTitle'", TextView.class);
    target.tvOutTitle = Utils.findRequiredViewAsType(source, R.id.tvOutTitle, "field 'tvOutTitle'", TextView.class);
    // imgSub, imgAdd and tvMap have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.imgSub, "method 'onViewClicked'");
    view2131624539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdd, "method 'onViewClicked'");
    view2131624540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMap, "method 'onViewClicked'");
    view2131624568 = view;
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
    // A second unbind throws rather than touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the holder outlive its views without keeping them alive.
    target.rollpagerview = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.llStarts = null;
    target.tvDateBegin = null;
    target.tvWeekBegin = null;
    target.tvDateEnd = null;
    target.tvWeekEnd = null;
    target.tvNumber = null;
    target.tvNearest = null;
    target.tvBetween = null;
    target.tvInTitle = null;
    target.tvOutTitle = null;

    // Listeners are removed before the references are dropped; after this no tap on these views
    // reaches target.
    view2131624562.setOnClickListener(null);
    view2131624562 = null;
    view2131624566.setOnClickListener(null);
    view2131624566 = null;
    view2131624539.setOnClickListener(null);
    view2131624539 = null;
    view2131624540.setOnClickListener(null);
    view2131624540 = null;
    view2131624568.setOnClickListener(null);
    view2131624568 = null;

    // Clearing target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
