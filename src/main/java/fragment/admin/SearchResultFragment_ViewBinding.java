// Generated code from Butter Knife. Do not modify!
package fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SearchResultFragment's etSearch, tvCancel and recycle. Taps on tvCancel, imgSearch and
 * imgBack all go to the same onViewClicked(View), which must tell them apart by the view's id.
 */
public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
  protected T target;

  /**
   * The three saved views are tvCancel, imgSearch and imgBack. They are kept only so unbind can
   * detach their listeners.
   */
  private View view2131624503;

  private View view2131624388;

  private View view2131624431;

  @UiThread
  public SearchResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // tvCancel is both a field and a click source, so one lookup is cast with castView and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131624503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tap passes its view along, which is the only way the fragment can tell the three
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // imgSearch and imgBack get no field on the fragment. They reach it only as the View passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
    view2131624388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only three fields are cleared, because imgSearch and imgBack were never stored on the
    // fragment.
    target.etSearch = null;
    target.tvCancel = null;
    target.recycle = null;

    // All three listeners come off before their views are dropped, so no tap reaches the fragment
    // after unbind.
    view2131624503.setOnClickListener(null);
    view2131624503 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;

    // A null target is what makes a repeated unbind throw.
    this.target = null;
  }
}
