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

public class TicketOrderDetailFragment_ViewBinding<T extends TicketOrderDetailFragment> implements Unbinder {
  /**
   * Null after unbind; unbind reads it first to refuse a second call.
   */
  protected T target;

  /**
   * The five clickable views, kept only so that unbind can remove their listeners.
   */
  private View view2131624504;

  private View view2131624505;

  private View view2131624531;

  private View view2131624508;

  private View view2131624510;

  /**
   * Each lookup is required: a missing view or a wrong type throws during binding, with the field
   * named in the description.
   */
  @UiThread
  public TicketOrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Each action view is found once, cast into its fragment field, kept in a private field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    view2131624504 = view;
    // Debounced so a quick double tap does not reach onViewClicked twice; all five listeners call
    // that one method, which switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.tvProgress, "field 'tvProgress' and method 'onViewClicked'");
    target.tvProgress = Utils.castView(view, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    view2131624531 = view;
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
  }

  /**
   * Overrides must call this one; calling it twice throws, since target is null after the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.recycle = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.tvProgress = null;
    target.tvAgain = null;
    target.tvPay = null;

    // Each listener is taken off before its field is cleared, so the views stop referring to the
    // fragment.
    view2131624504.setOnClickListener(null);
    view2131624504 = null;
    view2131624505.setOnClickListener(null);
    view2131624505 = null;
    view2131624531.setOnClickListener(null);
    view2131624531 = null;
    view2131624508.setOnClickListener(null);
    view2131624508 = null;
    view2131624510.setOnClickListener(null);
    view2131624510 = null;

    // Cleared last, which marks the binding as unbound.
    this.target = null;
  }
}
