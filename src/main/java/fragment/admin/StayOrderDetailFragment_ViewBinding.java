// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StayOrderDetailFragment_ViewBinding<T extends StayOrderDetailFragment> implements Unbinder {
  /**
   * Null once unbind has run; unbind reads it first to refuse a second call.
   */
  protected T target;

  /**
   * These six private fields keep the clickable views in the order they are bound below, so that
   * unbind can take their listeners off.
   */
  private View view2131624504;

  private View view2131624505;

  private View view2131624529;

  private View view2131624508;

  private View view2131624510;

  private View view2131624528;

  /**
   * source must be the inflated layout; each lookup is required, so a missing view or one of the
   * wrong type ends binding with an exception naming the field from the description string.
   */
  @UiThread
  public StayOrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The nine display-only views are found and cast in one call each and get no listener.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStayName = Utils.findRequiredViewAsType(source, R.id.tvStayName, "field 'tvStayName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvDespoit = Utils.findRequiredViewAsType(source, R.id.tvDespoit, "field 'tvDespoit'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131624504 = view;
    // The debouncing listener ignores a click that follows another too closely, so one quick
    // double tap cannot reach the handler twice; all six forward to onViewClicked, which branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131624505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
    view2131624529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgain, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tvAgain, "field 'tvAgain'", TextView.class);
    view2131624508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    view2131624510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLog is clickable but is not a field on the fragment, so it is only found, kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvLog, "method 'onViewClicked'");
    view2131624528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overriding subclasses must call this; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all fourteen fields stops the fragment from holding views once they are gone.
    target.topbar = null;
    target.tvStatus = null;
    target.tvStayName = null;
    target.tvRoomName = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.tvDespoit = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.tvContact = null;
    target.tvAgain = null;
    target.tvPay = null;

    // Listeners are removed before the fields are cleared, since the fields are this binding's
    // only references to those views.
    view2131624504.setOnClickListener(null);
    view2131624504 = null;
    view2131624505.setOnClickListener(null);
    view2131624505 = null;
    view2131624529.setOnClickListener(null);
    view2131624529 = null;
    view2131624508.setOnClickListener(null);
    view2131624508 = null;
    view2131624510.setOnClickListener(null);
    view2131624510 = null;
    view2131624528.setOnClickListener(null);
    view2131624528 = null;

    // Cleared last, after every other reference has been dropped.
    this.target = null;
  }
}
