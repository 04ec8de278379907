// Generated code from Butter Knife. Do not modify!
package fragment.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.jude.rollviewpager.RollPagerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a room sheet into a StayDetailFragment.SheetHolder: a RollPagerView and ten TextViews,
 * tvName through tvPriceReal, all stored in the holder's fields. tvOrder and imgClose take taps
 * but have no field of their own. Both debounced listeners call target.onViewClicked with the
 * tapped view. unbind nulls the eleven fields, removes the two listeners and clears target, so a
 * second call throws.
 */
public class StayDetailFragment$SheetHolder_ViewBinding<T extends StayDetailFragment.SheetHolder> implements Unbinder {
  protected T target;

  private View view2131624571;

  private View view2131624594;

  @UiThread
  public StayDetailFragment$SheetHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each id missing from source throws IllegalStateException naming the field, so the sheet
    // layout must hold these eleven ids plus tvOrder and imgClose.
    target.rollpagerview = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'rollpagerview'", RollPagerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvBed = Utils.findRequiredViewAsType(source, R.id.tvBed, "field 'tvBed'", TextView.class);
    target.tvBreakfast = Utils.findRequiredViewAsType(source, R.id.tvBreakfast, "field 'tvBreakfast'", TextView.class);
    target.tvStay = Utils.findRequiredViewAsType(source, R.id.tvStay, "field 'tvStay'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    target.tvPriceReal = Utils.findRequiredViewAsType(source, R.id.tvPriceReal, "field 'tvPriceReal'", TextView.class);
    // tvOrder and imgClose share onViewClicked, which receives the tapped view so the holder can
    // tell an order tap from a close tap.
    view = Utils.findRequiredView(source, R.id.tvOrder, "method 'onViewClicked'");
    view2131624571 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClicked'");
    view2131624594 = view;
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
    // A null target means unbind was already called on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rollpagerview = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.tvFloor = null;
    target.tvBed = null;
    target.tvBreakfast = null;
    target.tvStay = null;
    target.tvRemain = null;
    target.tvPriceReal = null;

    // Removing the listeners stops the two views from reaching the holder through the anonymous
    // listeners once the binding is dropped.
    view2131624571.setOnClickListener(null);
    view2131624571 = null;
    view2131624594.setOnClickListener(null);
    view2131624594 = null;

    this.target = null;
  }
}
