// Generated code from Butter Knife. Do not modify!
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills TicketInfoFragment's eight view fields from a root view and clears them in unbind. It sets
 * no click handlers, so unbind has no listeners to remove.
 */
public class TicketInfoFragment_ViewBinding<T extends TicketInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TicketInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if source lacks the id or holds a
    // view of another class. The layout passed in must carry all eight ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContainPois = Utils.findRequiredViewAsType(source, R.id.tvContainPois, "field 'tvContainPois'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvImportant = Utils.findRequiredViewAsType(source, R.id.tvImportant, "field 'tvImportant'", TextView.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    target.tvInclude = Utils.findRequiredViewAsType(source, R.id.tvInclude, "field 'tvInclude'", TextView.class);
    target.tvExclude = Utils.findRequiredViewAsType(source, R.id.tvExclude, "field 'tvExclude'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvName = null;
    target.tvContainPois = null;
    target.tvPrice = null;
    target.tvImportant = null;
    target.tvKnow = null;
    target.tvInclude = null;
    target.tvExclude = null;

    // Dropping the target last marks this binding as spent, which is what the null check above
    // tests for.
    this.target = null;
  }
}
