/*
 * Binds the ticket header's carousel, recommendation list and see-all text into a
 * TicketController.ViewHolder and routes taps on that text to the holder's click handler. The
 * constructor fills the holder's fields and installs the listener; unbind reverses both and may
 * run only once.
 */
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.xiyoukeji.westlake.R;

public class TicketController$ViewHolder_ViewBinding<T extends TicketController.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the holder's field has been cleared.
   */
  private View tvAllView;

  @UiThread
  public TicketController$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.rollpagerview = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'rollpagerview'", RollPagerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before forwarding to the
    // holder's onViewClicked.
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
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rollpagerview = null;
    target.recycle = null;
    target.tvAll = null;

    tvAllView.setOnClickListener(null);
    tvAllView = null;

    this.target = null;
  }
}
