/*
 * Copies the header's carousel and horizontal list views, found by id in the given source view,
 * into a GiftController.ViewHolder, and nulls them again on unbind. Because target is cleared
 * after the first unbind, a second unbind throws IllegalStateException instead of touching the
 * holder again.
 */
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.xiyoukeji.westlake.R;

public class GiftController$ViewHolder_ViewBinding<T extends GiftController.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftController$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rollpagerview = Utils.findRequiredViewAsType(source, R.id.rollpagerview, "field 'rollpagerview'", RollPagerView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rollpagerview = null;
    target.recycle = null;

    this.target = null;
  }
}
