// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SetMainFragment_ViewBinding<T extends SetMainFragment> implements Unbinder {
  /**
   * The fragment whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Each private View field here keeps one clickable view so that unbind can remove its listener;
   * which view it holds is shown by the assignment right after its findRequiredView call below.
   */
  private View view2131624322;

  private View view2131624314;

  private View view2131624315;

  private View view2131624317;

  private View view2131624319;

  private View view2131624320;

  private View view2131624237;

  private View view2131624323;

  /**
   * Every lookup is required, so a missing view or one of the wrong type stops binding with an
   * exception that names the field or method from the description string.
   */
  @UiThread
  public SetMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.tvSina, "field 'tvSina'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    // llButton is both a click target and a field on the fragment, so it is found once and then
    // cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.llButton, "field 'llButton' and method 'onViewClicked'");
    target.llButton = Utils.castView(view, R.id.llButton, "field 'llButton'", LinearLayout.class);
    view2131624322 = view;
    // The debouncing listener ignores a click that follows another too closely; target is final so
    // this anonymous class can use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows and btExit are clickable but not stored on the fragment; all eight
    // listeners call the same onViewClicked, which must tell them apart by the id of the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.llPassword, "method 'onViewClicked'");
    view2131624314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChat, "method 'onViewClicked'");
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSina, "method 'onViewClicked'");
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "method 'onViewClicked'");
    view2131624319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCache, "method 'onViewClicked'");
    view2131624320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAgreement, "method 'onViewClicked'");
    view2131624237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btExit, "method 'onViewClicked'");
    view2131624323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version; a second call throws because the first
   * one cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tvCache = null;
    target.tvAccount = null;
    target.tvSina = null;
    target.tvPhone = null;
    target.tvWeChat = null;
    target.llButton = null;

    // Each listener is removed before its field is cleared, because these fields are this
    // binding's only reach to those views.
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624314.setOnClickListener(null);
    view2131624314 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;
    view2131624319.setOnClickListener(null);
    view2131624319 = null;
    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624237.setOnClickListener(null);
    view2131624237 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;

    // Cleared last; this is the value the check at the top of unbind reads.
    this.target = null;
  }
}
