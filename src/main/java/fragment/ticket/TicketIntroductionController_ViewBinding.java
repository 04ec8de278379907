/*
 * Looks up the two text views of a TicketIntroductionController in its inflated layout and assigns
 * them to its fields, failing if either view is missing; unbind clears those fields once.
 */
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiyoukeji.westlake.R;

public class TicketIntroductionController_ViewBinding<T extends TicketIntroductionController> implements Unbinder {
  protected T target;

  @UiThread
  public TicketIntroductionController_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBright = Utils.findRequiredViewAsType(source, R.id.tvBright, "field 'tvBright'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBright = null;
    target.tvIntroduction = null;

    this.target = null;
  }
}
