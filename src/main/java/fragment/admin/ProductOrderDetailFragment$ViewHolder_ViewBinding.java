// Generated code from Butter Knife. Do not modify!
package fragment.admin;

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
 * Fills the five header TextViews of the detail fragment's ViewHolder when its constructor calls
 * ButterKnife.bind, and clears them again in unbind.
 */
public class ProductOrderDetailFragment$ViewHolder_ViewBinding<T extends ProductOrderDetailFragment.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType throws when the header layout lacks the id or holds another view
   * type, so a missing view fails at bind time.
   */
  @UiThread
  public ProductOrderDetailFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  /**
   * Works once. A second call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNo = null;
    target.tvTime = null;

    this.target = null;
  }
}
