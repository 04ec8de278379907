// Generated code from Butter Knife. Do not modify!
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import c.springviewlibrary.widget.SpringView;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TicketListFragment's six view fields and six click handlers from a root view. Every click
 * goes to the single onViewClicked, and unbind reverses all of it.
 */
public class TicketListFragment_ViewBinding<T extends TicketListFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the imgSearch view. It has no fragment field, so this is the only reference unbind can
   * use to detach its listener.
   */
  private View view2131624388;

  private View view2131624393;

  private View view2131624395;

  private View view2131624397;

  /**
   * Holds the imgBack view; like the other view fields here, it exists only so its listener can be
   * removed.
   */
  private View view2131624431;

  private View view2131624503;

  @UiThread
  public TicketListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These six views become fragment fields. Any missing id or wrong view class throws
    // IllegalStateException during construction.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.imgOrderSales = Utils.findRequiredViewAsType(source, R.id.imgOrderSales, "field 'imgOrderSales'", ImageView.class);
    target.imgOrderDistance = Utils.findRequiredViewAsType(source, R.id.imgOrderDistance, "field 'imgOrderDistance'", ImageView.class);
    target.imgOrderPrice = Utils.findRequiredViewAsType(source, R.id.imgOrderPrice, "field 'imgOrderPrice'", ImageView.class);
    // The field springView is bound to the id springview; the field name and the id differ only in
    // case.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // findRequiredView is used without a cast because this view only receives a click and is not
    // stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
    view2131624388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click target is the whole llOrderSales row, while the imgOrderSales image inside the
    // layout is bound separately as a field. The same split applies to distance and price.
    view = Utils.findRequiredView(source, R.id.llOrderSales, "method 'onViewClicked'");
    view2131624393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrderDistance, "method 'onViewClicked'");
    view2131624395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrderPrice, "method 'onViewClicked'");
    view2131624397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgBack and tvCancel also route to onViewClicked, which has to switch on the clicked view's
    // id to tell all six apart.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view2131624503 = view;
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.imgOrderSales = null;
    target.imgOrderDistance = null;
    target.imgOrderPrice = null;
    target.springView = null;
    target.recycle = null;

    // The listeners are detached through the stored views, since none of these six is reachable
    // through a fragment field.
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
    view2131624395.setOnClickListener(null);
    view2131624395 = null;
    view2131624397.setOnClickListener(null);
    view2131624397 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624503.setOnClickListener(null);
    view2131624503 = null;

    this.target = null;
  }
}
