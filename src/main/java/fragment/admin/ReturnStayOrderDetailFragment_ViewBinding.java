// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten fields of ReturnStayOrderDetailFragment to views under source. It routes cancel and
 * delete taps to one onViewClicked(View), which tells them apart by the view's id.
 */
public class ReturnStayOrderDetailFragment_ViewBinding<T extends ReturnStayOrderDetailFragment> implements Unbinder {
  protected T target;

  /**
   * view2131624511 holds tvCancel and view2131624510 holds tvDelete. They are kept only so unbind
   * can detach their listeners.
   */
  private View view2131624511;

  private View view2131624510;

  @UiThread
  public ReturnStayOrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its view is missing or has another type, naming the field
    // in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvStayName = Utils.findRequiredViewAsType(source, R.id.tvStayName, "field 'tvStayName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    // One lookup feeds both the tvCancel field, through castView, and the click binding.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131624511 = view;
    // The debouncing listener ignores a tap that comes before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so the fragment can check whether it is tvCancel.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the fragment stops holding its views.
    target.topbar = null;
    target.tvStatus = null;
    target.imgLogo = null;
    target.tvStayName = null;
    target.tvRoomName = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.tvCost = null;
    target.tvCancel = null;
    target.tvDelete = null;

    // Listeners come off first, so a stray tap cannot reach the fragment after unbind.
    view2131624511.setOnClickListener(null);
    view2131624511 = null;
    view2131624510.setOnClickListener(null);
    view2131624510 = null;

    // A null target is what makes a repeated unbind throw.
    this.target = null;
  }
}
