// Generated code from Butter Knife. Do not modify!
package fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the login screen's views into a LoginFragment and routes its taps to it. The constructor
 * looks up the phone and password fields, the login button and the background image, and stores
 * them in the fragment's fields. It then gives seven views a click listener that calls
 * target.onViewClicked with the tapped view, and keeps each of those views in a private field of
 * its own. unbind later uses those fields to detach the listeners, then clears the fragment's
 * fields and marks the binding spent, so a second call throws.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View view2131624428;

  private View view2131624453;

  private View view2131624454;

  private View view2131624457;

  private View view2131624455;

  private View view2131624456;

  private View view2131624458;

  /**
   * This runs on the UI thread with source as the inflated layout root. If any looked-up id is
   * missing from source, the Utils lookup throws IllegalStateException, and the quoted description
   * appears in its message.
   */
  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // btLogin is both a field and a click target, so it is found once as a plain View, cast for
    // the field and then given the listener. castView throws if the view is not a QMUIRoundButton.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", QMUIRoundButton.class);
    view2131624428 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled.
    // The listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    // The other six views are click targets only and get no fragment field. They all share one
    // onViewClicked, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'onViewClicked'");
    view2131624453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    view2131624454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVisitor, "method 'onViewClicked'");
    view2131624457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWx, "method 'onViewClicked'");
    view2131624455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWb, "method 'onViewClicked'");
    view2131624456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    view2131624458 = view;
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
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.btLogin = null;
    target.imgBg = null;

    // Removing each listener cuts the path from the view back to target through the anonymous
    // listener. Nulling the field then lets the binding let go of the view.
    view2131624428.setOnClickListener(null);
    view2131624428 = null;
    view2131624453.setOnClickListener(null);
    view2131624453 = null;
    view2131624454.setOnClickListener(null);
    view2131624454 = null;
    view2131624457.setOnClickListener(null);
    view2131624457 = null;
    view2131624455.setOnClickListener(null);
    view2131624455 = null;
    view2131624456.setOnClickListener(null);
    view2131624456 = null;
    view2131624458.setOnClickListener(null);
    view2131624458 = null;

    // Once target is null the binding is spent, and binding again needs a new
    // LoginFragment_ViewBinding.
    this.target = null;
  }
}
