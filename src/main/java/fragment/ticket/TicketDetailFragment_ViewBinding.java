// Generated code from Butter Knife. Do not modify!
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.jude.rollviewpager.RollPagerView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TicketDetailFragment's view fields and its two tab click handlers from a root view in the
 * constructor, and undoes both in unbind. The type parameter T lets a subclass of the fragment use
 * the same binding.
 */
public class TicketDetailFragment_ViewBinding<T extends TicketDetailFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings are already cleared,
   * which is why a second unbind throws.
   */
  protected T target;

  /**
   * Keeps the tvTabIntro view so unbind can detach its listener even after target.tvTabIntro has
   * been nulled.
   */
  private View view2131624523;

  /**
   * Keeps the tvTabNotice view for the same reason: unbind still needs it after the field is
   * cleared.
   */
  private View view2131624524;

  @UiThread
  public TicketDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the quoted description, when
    // source has no view with this id or the view is of another class. The layout must therefore
    // contain every view bound here.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.rollpagerview = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'rollpagerview'", RollPagerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Lookup and cast are split so that the same view object is both stored in the field and given
    // a listener. Both tabs call the single onViewClicked, which has to tell them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.tvTabIntro, "field 'tvTabIntro' and method 'onViewClicked'");
    target.tvTabIntro = Utils.castView(view, R.id.tvTabIntro, "field 'tvTabIntro'", TextView.class);
    view2131624523 = view;
    // A DebouncingOnClickListener drops further clicks, on this or any other Butter Knife
    // debounced view, until the main thread runs the re-enable it posted after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTabNotice, "field 'tvTabNotice' and method 'onViewClicked'");
    target.tvTabNotice = Utils.castView(view, R.id.tvTabNotice, "field 'tvTabNotice'", TextView.class);
    view2131624524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flPage = Utils.findRequiredViewAsType(source, R.id.flPage, "field 'flPage'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of nulling fields that may already belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.rollpagerview = null;
    target.tvName = null;
    target.tvAddress = null;
    target.recycle = null;
    target.tvTabIntro = null;
    target.tvTabNotice = null;
    target.flPage = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    view2131624523.setOnClickListener(null);
    view2131624523 = null;
    view2131624524.setOnClickListener(null);
    view2131624524 = null;

    this.target = null;
  }
}
