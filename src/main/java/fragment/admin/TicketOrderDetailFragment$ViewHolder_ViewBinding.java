// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills a TicketOrderDetailFragment.ViewHolder, a plain object rather than a fragment, from the
 * header view it is given.
 */
public class TicketOrderDetailFragment$ViewHolder_ViewBinding<T extends TicketOrderDetailFragment.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TicketOrderDetailFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every view is required; source must be the inflated header layout, or binding throws with
    // the missing field named.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // tvNotice is written later than the rest, once the ticket resource has arrived.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners were set here, so unbinding only clears the nine fields.
    target.imgLogo = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvNo = null;
    target.tvTime = null;
    target.tvNotice = null;

    this.target = null;
  }
}
