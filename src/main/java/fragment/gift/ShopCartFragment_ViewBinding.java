// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShopCartFragment to nine view fields and six click targets. Four of the click targets are
 * also fields (tvSubmit, tvFunction, imgSelectAll, imgSelectAll0). imgBack and tvDelete are
 * click-only, and every click goes to the same onViewClicked.
 */
public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it, and that null is what rejects a second unbind.
   */
  protected T target;

  /**
   * Six private handles, one per click target, so unbind can detach every listener, including
   * those on imgBack and tvDelete.
   */
  private View view2131624510;

  private View view2131624433;

  private View view2131624509;

  private View view2131624512;

  private View view2131624431;

  private View view2131624513;

  /**
   * Must run on the UI thread with a view tree that holds every id below. The first missing id or
   * wrong view class throws IllegalStateException, with earlier fields and listeners already set.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // itemRemove is a RecyclerView despite its name; the checked cast enforces that class.
    target.itemRemove = Utils.findRequiredViewAsType(source, R.id.itemRemove, "field 'itemRemove'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // tvSubmit is found once: castView checks it is a TextView before it is stored, and that same
    // view receives the listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131624510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFunction, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tvFunction, "field 'tvFunction'", TextView.class);
    view2131624433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgSelectAll and imgSelectAll0 are separate views with separate listeners. Both reach the
    // one handler, which sees which one was tapped through the view argument.
    view = Utils.findRequiredView(source, R.id.imgSelectAll, "field 'imgSelectAll' and method 'onViewClicked'");
    target.imgSelectAll = Utils.castView(view, R.id.imgSelectAll, "field 'imgSelectAll'", ImageView.class);
    view2131624509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSelectAll0, "field 'imgSelectAll0' and method 'onViewClicked'");
    target.imgSelectAll0 = Utils.castView(view, R.id.imgSelectAll0, "field 'imgSelectAll0'", ImageView.class);
    view2131624512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDelete and llPay are bound as fields only and get no listener here.
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
    // imgBack and tvDelete are click-only. Clicking tvDelete reaches onViewClicked, but the
    // fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onViewClicked'");
    view2131624513 = view;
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
    // target is null only after a completed unbind, so this check stops a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's nine fields are nulled first; the listener handles are cleared separately
    // below.
    target.tvTitle = null;
    target.itemRemove = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.tvFunction = null;
    target.imgSelectAll = null;
    target.imgSelectAll0 = null;
    target.llDelete = null;
    target.llPay = null;

    // Each of the six handles is detached and nulled, which also drops the listeners' captured
    // reference to the fragment.
    view2131624510.setOnClickListener(null);
    view2131624510 = null;
    view2131624433.setOnClickListener(null);
    view2131624433 = null;
    view2131624509.setOnClickListener(null);
    view2131624509 = null;
    view2131624512.setOnClickListener(null);
    view2131624512 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624513.setOnClickListener(null);
    view2131624513 = null;

    // Done last so the fragment is released only after every listener is gone.
    this.target = null;
  }
}
