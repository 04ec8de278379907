// Generated code from Butter Knife. Do not modify!
package fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the registration form into a RegisterFragment: the background image, the phone, password
 * and code fields, the agreement row, the get-code text and the submit button with id btLogin.
 * Only tvGetCode and btLogin take taps. Each tap goes through a debouncing listener to
 * target.onViewClicked, which receives the tapped view. unbind clears the seven fields and
 * detaches both listeners, after which a second call throws.
 */
public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  protected T target;

  private View view2131624430;

  private View view2131624428;

  @UiThread
  public RegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The view is found once as a View so that the same instance serves both the TextView cast for
    // the field and the listener. castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    view2131624430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both click targets call the same onViewClicked, which gets the tapped view to tell a
    // get-code tap from a submit tap.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", QMUIRoundButton.class);
    view2131624428 = view;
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

    target.imgBg = null;
    target.etPhone = null;
    target.llAgreement = null;
    target.etPassword = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btLogin = null;

    // The listeners are removed before the views are dropped, so the views no longer reach target
    // through them.
    view2131624430.setOnClickListener(null);
    view2131624430 = null;
    view2131624428.setOnClickListener(null);
    view2131624428 = null;

    this.target = null;
  }
}
