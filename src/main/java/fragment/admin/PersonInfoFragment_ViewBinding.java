// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PersonInfoFragment's avatar and name and wires ten tappable views, from the address row
 * and back image to the settings, edit, order, cart and customer views, all to one onViewClicked
 * method.
 */
public class PersonInfoFragment_ViewBinding<T extends PersonInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Ten stored click views, one per listener set in the constructor, kept only so unbind can
   * remove each listener.
   */
  private View view2131624424;

  private View view2131624431;

  private View view2131624463;

  private View view2131624465;

  private View view2131624466;

  private View view2131624467;

  private View view2131624468;

  private View view2131624469;

  private View view2131624470;

  private View view2131624471;

  /**
   * Runs on the UI thread; each required lookup throws if its id is missing from the layout.
   */
  @UiThread
  public PersonInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar and name are the only views stored on the fragment.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Each remaining view is found only as a click target and never cast, so any view type is
    // accepted.
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onViewClicked'");
    view2131624424 = view;
    // Debouncing drops taps repeated before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same method with the tapped view, which must be told apart by
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131624431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSet, "method 'onViewClicked'");
    view2131624463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit button is likewise click-only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btEdit, "method 'onViewClicked'");
    view2131624465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gift, ticket, stay and return images follow the same pattern, each stored in its own
    // field.
    view = Utils.findRequiredView(source, R.id.imgGift, "method 'onViewClicked'");
    view2131624466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTicket, "method 'onViewClicked'");
    view2131624467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgStay, "method 'onViewClicked'");
    view2131624468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgReturn, "method 'onViewClicked'");
    view2131624469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart and customer rows complete the ten; adding a click view means adding a field and
    // its release in unbind.
    view = Utils.findRequiredView(source, R.id.llCart, "method 'onViewClicked'");
    view2131624470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten click targets, and released last in unbind.
    view = Utils.findRequiredView(source, R.id.llCustmer, "method 'onViewClicked'");
    view2131624471 = view;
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
    // A second unbind throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's two view fields are nulled; the click views had none.
    target.imgAvatar = null;
    target.tvName = null;

    // Each listener is removed before its field is cleared, dropping the captured target.
    view2131624424.setOnClickListener(null);
    view2131624424 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;
    view2131624463.setOnClickListener(null);
    view2131624463 = null;
    view2131624465.setOnClickListener(null);
    view2131624465 = null;
    view2131624466.setOnClickListener(null);
    view2131624466 = null;
    view2131624467.setOnClickListener(null);
    view2131624467 = null;
    view2131624468.setOnClickListener(null);
    view2131624468 = null;
    view2131624469.setOnClickListener(null);
    view2131624469 = null;
    view2131624470.setOnClickListener(null);
    view2131624470 = null;
    view2131624471.setOnClickListener(null);
    view2131624471 = null;

    // From here the binding is spent.
    this.target = null;
  }
}
