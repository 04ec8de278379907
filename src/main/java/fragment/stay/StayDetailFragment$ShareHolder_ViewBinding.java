// Generated code from Butter Knife. Do not modify!
package fragment.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires six tap targets to StayDetailFragment.ShareHolder.onViewClicked: imgFriends, imgWeibo,
 * imgCircle, imgRefresh, imgCopy and tvancel. No view is stored in the holder. Each view is kept
 * only in a private field here so that unbind can detach its listener. unbind checks this.target
 * directly because there are no holder fields to clear, then removes the six listeners and clears
 * target.
 */
public class StayDetailFragment$ShareHolder_ViewBinding<T extends StayDetailFragment.ShareHolder> implements Unbinder {
  protected T target;

  private View view2131624601;

  private View view2131624603;

  private View view2131624602;

  private View view2131624605;

  private View view2131624604;

  private View view2131624606;

  @UiThread
  public StayDetailFragment$ShareHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing from source, so the share
    // layout must contain all six ids, with tvancel spelled as it is here.
    view = Utils.findRequiredView(source, R.id.imgFriends, "method 'onViewClicked'");
    view2131624601 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled.
    // The handler gets the tapped view so it can tell the six targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWeibo, "method 'onViewClicked'");
    view2131624603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCircle, "method 'onViewClicked'");
    view2131624602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRefresh, "method 'onViewClicked'");
    view2131624605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCopy, "method 'onViewClicked'");
    view2131624604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvancel, "method 'onViewClicked'");
    view2131624606 = view;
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
    // Unlike the other bindings there is no local copy of target, since no holder fields are
    // nulled. A second call still throws here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are declared in a different order from the lookups, but each one was paired with
    // its view by the assignments above, so this order has no effect.
    view2131624601.setOnClickListener(null);
    view2131624601 = null;
    view2131624603.setOnClickListener(null);
    view2131624603 = null;
    view2131624602.setOnClickListener(null);
    view2131624602 = null;
    view2131624605.setOnClickListener(null);
    view2131624605 = null;
    view2131624604.setOnClickListener(null);
    view2131624604 = null;
    view2131624606.setOnClickListener(null);
    view2131624606 = null;

    // Clearing target marks the binding spent, and any later unbind fails at the check above.
    this.target = null;
  }
}
