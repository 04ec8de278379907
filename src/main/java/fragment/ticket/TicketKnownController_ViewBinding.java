// Generated code from Butter Knife. Do not modify!
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills TicketKnownController's seven text fields from a root view and nulls them in unbind. It
 * binds no click handlers.
 */
public class TicketKnownController_ViewBinding<T extends TicketKnownController> implements Unbinder {
  protected T target;

  @UiThread
  public TicketKnownController_ViewBinding(T target, View source) {
    this.target = target;

    // Ids are looked up only under source, so tvAddress here does not collide with the tvAddress
    // bound by TicketDetailFragment_ViewBinding.
    target.tvKnown = Utils.findRequiredViewAsType(source, R.id.tvKnown, "field 'tvKnown'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    // A missing or wrongly typed view for any of the seven ids throws IllegalStateException,
    // naming the field from the description string.
    target.tvRegular = Utils.findRequiredViewAsType(source, R.id.tvRegular, "field 'tvRegular'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target becomes null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKnown = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvInvoice = null;
    target.tvPolicy = null;
    target.tvRegular = null;

    this.target = null;
  }
}
