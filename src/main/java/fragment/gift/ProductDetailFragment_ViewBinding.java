// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import c.springviewlibrary.widget.SpringView;
import cn.droidlover.xrichtext.XRichText;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires ProductDetailFragment to its layout with 21 view fields and nine click targets. Seven of
 * the click targets (llChoose, imgBack, tvAdd, tvBuy, imgBack0, imgShare, imgCart) have no
 * fragment field, and every click is routed to the fragment's single onViewClicked. unbind must be
 * called once to release all of it.
 */
public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * One private handle per click target, nine in all, used only so unbind can remove the
   * listeners.
   */
  private View view2131624492;

  private View view2131624434;

  private View view2131624486;

  private View view2131624431;

  private View view2131624497;

  private View view2131624496;

  private View view2131624493;

  private View view2131624494;

  private View view2131624389;

  @UiThread
  public ProductDetailFragment_ViewBinding(final T target, View source) {
    // Must run on the UI thread. Lookups happen in the order written, and the first missing id or
    // wrong view class throws IllegalStateException. Everything bound before that point stays
    // bound.
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llAllEvaluation = Utils.findRequiredViewAsType(source, R.id.llAllEvaluation, "field 'llAllEvaluation'", LinearLayout.class);
    // tvText is declared as XRichText, so the layout's view with this id must be that class or a
    // subclass, or the cast check throws.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", XRichText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
    target.tvEvaluationAll = Utils.findRequiredViewAsType(source, R.id.tvEvaluationAll, "field 'tvEvaluationAll'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.llEvaluation, "field 'llEvaluation'", LinearLayout.class);
    // The field name and the id differ: the field recycle is filled from id recyclerview. A rename
    // on either side has to keep this pairing in step.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycle'", RecyclerView.class);
    // The field springView comes from the lower-case id springview. The description string uses
    // the field name, so an error message names springView.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    // tvCheckAll is found once and used twice: castView verifies it is a TextView for the field,
    // and the same view instance receives the click listener.
    view = Utils.findRequiredView(source, R.id.tvCheckAll, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tvCheckAll, "field 'tvCheckAll'", TextView.class);
    view2131624492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgFunction follows the same pattern as tvCheckAll: it is both an ImageView field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.imgFunction, "field 'imgFunction' and method 'onViewClicked'");
    target.imgFunction = Utils.castView(view, R.id.imgFunction, "field 'imgFunction'", ImageView.class);
    view2131624434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlFunction and tvPackage are lookups only. Each lookup is independent, but a throw from any
    // earlier step means these are never assigned.
    target.rlFunction = Utils.findRequiredViewAsType(source, R.id.rlFunction, "field 'rlFunction'", RelativeLayout.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tvPackage, "field 'tvPackage'", TextView.class);
    // The seven click-only views start here. They are not fields, so onViewClicked can identify
    // them only through the View passed in.
    view = Utils.findRequiredView(source, R.id.llChoose, "method 'onViewClicked'");
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAdd is bound before tvBuy, the reverse of the layout id order. Binding order has no effect
    // on behaviour because each listener is independent.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    view2131624497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "method 'onViewClicked'");
    view2131624496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack0, "method 'onViewClicked'");
    view2131624493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'onViewClicked'");
    view2131624494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCart, "method 'onViewClicked'");
    view2131624389 = view;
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
    // A local copy is used so the check and the field clearing read the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 21 fields are nulled so the fragment no longer references views once it has been
    // unbound.
    target.imgBg = null;
    target.tvcontent = null;
    target.tvDate = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.tvName = null;
    target.llAllEvaluation = null;
    target.tvText = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.tvEvaluation = null;
    target.tvEvaluationAll = null;
    target.tvUserName = null;
    target.imgAvatar = null;
    target.llEvaluation = null;
    target.recycle = null;
    target.springView = null;
    target.tvCheckAll = null;
    target.imgFunction = null;
    target.rlFunction = null;
    target.tvPackage = null;

    // Each of the nine listeners is detached and its handle nulled. The handles are dereferenced
    // without a null check, which relies on the constructor having set every one of them.
    view2131624492.setOnClickListener(null);
    view2131624492 = null;
    view2131624434.setOnClickListener(null);
    view2131624434 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624497.setOnClickListener(null);
    view2131624497 = null;
    view2131624496.setOnClickListener(null);
    view2131624496 = null;
    view2131624493.setOnClickListener(null);
    view2131624493 = null;
    view2131624494.setOnClickListener(null);
    view2131624494 = null;
    view2131624389.setOnClickListener(null);
    view2131624389 = null;

    // Nulled last, so a second unbind reaches the guard and throws instead of dereferencing
    // already-cleared handles.
    this.target = null;
  }
}
