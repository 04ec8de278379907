// Generated code from Butter Knife. Do not modify!
package fragment.stay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the order form into a MakeStayOrderFragment: the top bar, the stay and room names, the
 * dates, the room count, the contact name and phone, the support phone and the deposit views.
 * tvPay gets no field. A debounced tap on it calls the no-argument onViewClicked, which pays an
 * order already made, or else checks the form and asks the presenter to make one. unbind nulls the
 * nine fields, detaches the tvPay listener and clears target.
 */
public class MakeStayOrderFragment_ViewBinding<T extends MakeStayOrderFragment> implements Unbinder {
  protected T target;

  private View view2131624465;

  @UiThread
  public MakeStayOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws IllegalStateException naming the field if its id is missing, so
    // the order layout must hold all ten ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvStayName = Utils.findRequiredViewAsType(source, R.id.tvStayName, "field 'tvStayName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvCustomPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomPhone, "field 'tvCustomPhone'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
    // The listener discards the tapped view p0 because onViewClicked takes no argument. Debouncing
    // drops a tap that arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onViewClicked'");
    view2131624465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvStayName = null;
    target.tvRoomName = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCustomPhone = null;
    target.tvDeposit = null;

    // Only one listener has to be removed, matching the single click target bound above.
    view2131624465.setOnClickListener(null);
    view2131624465 = null;

    this.target = null;
  }
}
