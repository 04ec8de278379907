// Generated code from Butter Knife. Do not modify!
package fragment.admin;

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
 * Binds PhoneBindFragment's code and phone fields, the get-code label and the top bar, and sends
 * taps on the get-code label and the login button to one onViewClicked method.
 */
public class PhoneBindFragment_ViewBinding<T extends PhoneBindFragment> implements Unbinder {
  protected T target;

  /**
   * Both stored click views exist only so unbind can remove their listeners.
   */
  private View view2131624430;

  private View view2131624428;

  @UiThread
  public PhoneBindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The get-code label is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131624430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // The login button is click-only and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onViewClicked'");
    view2131624428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both taps reach the same method, which tells them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCode = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.topbar = null;

    // Detaching the listeners drops the target they captured.
    view2131624430.setOnClickListener(null);
    view2131624430 = null;
    view2131624428.setOnClickListener(null);
    view2131624428 = null;

    // Cleared last, marking the binding as spent.
    this.target = null;
  }
}
