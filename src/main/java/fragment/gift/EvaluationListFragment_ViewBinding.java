// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import c.springviewlibrary.widget.SpringView;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the evaluation list fragment's list, refresh container, title texts and image, and sends
 * clicks from imgFunction, imgBack, btCommit and btShopCart to the single onViewClicked.
 */
public class EvaluationListFragment_ViewBinding<T extends EvaluationListFragment> implements Unbinder {
  protected T target;

  /**
   * One field per click source, read only by unbind to detach listeners; imgFunction's view also
   * backs the target field.
   */
  private View view2131624434;

  private View view2131624431;

  private View view2131624438;

  private View view2131624437;

  @UiThread
  public EvaluationListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // recycle is bound from the id recyclerview and springView from springview; a missing or
    // mistyped view makes the constructor throw before the later bindings run.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycle'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgFunction, "field 'imgFunction' and method 'onViewClicked'");
    target.imgFunction = Utils.castView(view, R.id.imgFunction, "field 'imgFunction'", ImageView.class);
    view2131624434 = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread re-enables clicks
    // after the previous one, so a double tap in that window calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.btCommit, "method 'onViewClicked'");
    view2131624438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShopCart, "method 'onViewClicked'");
    view2131624437 = view;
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

    target.recycle = null;
    target.springView = null;
    target.tvEvaluation = null;
    target.tvTitle = null;
    target.imgFunction = null;

    // Three of the four click views have no target field, so these references are the only way
    // unbind reaches them.
    view2131624434.setOnClickListener(null);
    view2131624434 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624438.setOnClickListener(null);
    view2131624438 = null;
    view2131624437.setOnClickListener(null);
    view2131624437 = null;

    this.target = null;
  }
}
