// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MakeProductOrderFragment_ViewBinding<T extends MakeProductOrderFragment> implements Unbinder {
  protected T target;

  /**
   * References to the four click views are held only for unbind; the fragment never sees them.
   */
  private View view2131624459;

  private View view2131624431;

  private View view2131624424;

  private View view2131624461;

  @UiThread
  public MakeProductOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // tvTemplate is found once and used both as the target's field and as the click source, so the
    // same view shows the chosen template and opens the template menu.
    view = Utils.findRequiredView(source, R.id.tvTemplate, "field 'tvTemplate' and method 'onViewClicked'");
    target.tvTemplate = Utils.castView(view, R.id.tvTemplate, "field 'tvTemplate'", TextView.class);
    view2131624459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // imgBack, llAddress and tvSubmit have no field in the fragment, so they are located by id
    // only for their listeners.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onViewClicked'");
    view2131624424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    view2131624461 = view;
    // Every listener forwards the clicked view; the fragment's switch ignores any id it has no
    // case for.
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
    // A second unbind throws instead of failing on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment code that touches these views must therefore run only while the binding is live.
    target.tvTitle = null;
    target.tvName = null;
    target.tvAddress = null;
    target.recycle = null;
    target.tvTemplate = null;
    target.tvFreight = null;
    target.tvPrice = null;

    view2131624459.setOnClickListener(null);
    view2131624459 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624424.setOnClickListener(null);
    view2131624424 = null;
    view2131624461.setOnClickListener(null);
    view2131624461 = null;

    // Clearing target last lets the guard above detect a repeated call.
    this.target = null;
  }
}
