// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the detail fragment's top bar, list, cost text and eight action buttons from the source
 * view, and routes every button's click to onViewClicked.
 */
public class ProductOrderDetailFragment_ViewBinding<T extends ProductOrderDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each view2131624… field keeps one button so that unbind can remove its click listener.
   * view2131624504 holds tvDelete, 505 tvCancel, 460 tvToast, 506 tvDelivery, 507 tvReceive, 508
   * tvAgain, 509 tvEvaluate and 510 tvPay.
   */
  private View view2131624504;

  private View view2131624505;

  private View view2131624460;

  private View view2131624506;

  private View view2131624507;

  private View view2131624508;

  private View view2131624509;

  private View view2131624510;

  @UiThread
  public ProductOrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each button: it is found, cast into the fragment's field, kept in its own
    // field, and then given a listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131624504 = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes right after another, so
    // one fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight buttons share onViewClicked, which tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.tvToast, "field 'tvToast' and method 'onViewClicked'");
    target.tvToast = Utils.castView(view, R.id.tvToast, "field 'tvToast'", TextView.class);
    view2131624460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelivery, "field 'tvDelivery' and method 'onViewClicked'");
    target.tvDelivery = Utils.castView(view, R.id.tvDelivery, "field 'tvDelivery'", TextView.class);
    view2131624506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReceive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tvReceive, "field 'tvReceive'", TextView.class);
    view2131624507 = view;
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
    view = Utils.findRequiredView(source, R.id.tvEvaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    view2131624509 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are dropped first, then every button's listener.
    target.topbar = null;
    target.recycle = null;
    target.tvCost = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.tvToast = null;
    target.tvDelivery = null;
    target.tvReceive = null;
    target.tvAgain = null;
    target.tvEvaluate = null;
    target.tvPay = null;

    // Each listener captures target, so removing it drops the button's hold on the fragment.
    view2131624504.setOnClickListener(null);
    view2131624504 = null;
    view2131624505.setOnClickListener(null);
    view2131624505 = null;
    view2131624460.setOnClickListener(null);
    view2131624460 = null;
    view2131624506.setOnClickListener(null);
    view2131624506 = null;
    view2131624507.setOnClickListener(null);
    view2131624507 = null;
    view2131624508.setOnClickListener(null);
    view2131624508 = null;
    view2131624509.setOnClickListener(null);
    view2131624509 = null;
    view2131624510.setOnClickListener(null);
    view2131624510 = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
