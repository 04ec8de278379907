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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PersonInfoEditFragment's top bar, avatar, nickname field, sex, area and birth labels and
 * submit button, and routes taps on the submit button and on the avatar, sex, area and birth rows
 * to its single onViewClicked method.
 */
public class PersonInfoEditFragment_ViewBinding<T extends PersonInfoEditFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps a clicked view so unbind can detach its listener; they are the
   * only reference to the row views, which have no field on the fragment.
   */
  private View view2131624481;

  private View view2131624473;

  private View view2131624475;

  private View view2131624477;

  private View view2131624479;

  /**
   * Annotated to run on the UI thread, where the views are touched.
   */
  @UiThread
  public PersonInfoEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, so a layout without any of these views
    // cannot bind.
    target.qmuiBar = Utils.findRequiredViewAsType(source, R.id.qmuiBar, "field 'qmuiBar'", QMUITopBar.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", QMUIRadiusImageView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    // The submit button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", QMUIRoundButton.class);
    view2131624481 = view;
    // Debounced, so repeated taps arriving before the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are bound for clicks only; onViewClicked has to tell them and the button apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.llAvatar, "method 'onViewClicked'");
    view2131624473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSex, "method 'onViewClicked'");
    view2131624475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llArea, "method 'onViewClicked'");
    view2131624477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirth, "method 'onViewClicked'");
    view2131624479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the other four click targets.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qmuiBar = null;
    target.imgAvatar = null;
    target.etNick = null;
    target.tvSex = null;
    target.tvArea = null;
    target.tvBirth = null;
    target.btSubmit = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // captured target.
    view2131624481.setOnClickListener(null);
    view2131624481 = null;
    view2131624473.setOnClickListener(null);
    view2131624473 = null;
    view2131624475.setOnClickListener(null);
    view2131624475 = null;
    view2131624477.setOnClickListener(null);
    view2131624477 = null;
    view2131624479.setOnClickListener(null);
    view2131624479 = null;

    this.target = null;
  }
}
