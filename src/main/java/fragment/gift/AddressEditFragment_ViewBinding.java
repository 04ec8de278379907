// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import coder.mylibrary.widget.ToggleButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the address-edit fragment's views into its fields and routes clicks on llCity and
 * llAddress to its onViewClicked; unbind undoes both, and a second unbind throws.
 */
public class AddressEditFragment_ViewBinding<T extends AddressEditFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the llCity click listener.
   */
  private View view2131624422;

  private View view2131624424;

  @UiThread
  public AddressEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view has another type, so a layout change fails here rather than later.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", ToggleButton.class);
    // llCity and llAddress have no field; their views are found only to attach listeners.
    view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    view2131624422 = view;
    // The listener captures target, so until unbind clears it the view keeps the fragment
    // reachable; the clicked view is passed on, letting onViewClicked tell the two rows apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onViewClicked'");
    view2131624424 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCity = null;
    target.tb = null;

    view2131624422.setOnClickListener(null);
    view2131624422 = null;
    view2131624424.setOnClickListener(null);
    view2131624424 = null;

    this.target = null;
  }
}
