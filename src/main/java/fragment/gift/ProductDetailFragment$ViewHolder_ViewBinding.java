// Generated code from Butter Knife. Do not modify!
package fragment.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import coder.mylibrary.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills seven view fields of the item holder and sends clicks on four views, imgSub, imgAdd, tvBuy
 * and tvAdd, to its onViewClicked. unbind nulls those fields and detaches the listeners.
 */
public class ProductDetailFragment$ViewHolder_ViewBinding<T extends ProductDetailFragment.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Private handles for the four click targets, used only by unbind; tvBuy and tvAdd are reachable
   * only through these.
   */
  private View view2131624539;

  private View view2131624540;

  private View view2131624496;

  private View view2131624497;

  @UiThread
  public ProductDetailFragment$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts it to the given class. A
    // missing id or a view of another class throws IllegalStateException naming the quoted field.
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    // imgSub is both a field and a click target. The view is looked up once, castView checks its
    // class before it is stored on the holder, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.imgSub, "field 'imgSub' and method 'onViewClicked'");
    target.imgSub = Utils.castView(view, R.id.imgSub, "field 'imgSub'", ImageView.class);
    // Kept separately because unbind nulls the holder's imgSub field before it detaches this
    // listener.
    view2131624539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    view2131624540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBuy and tvAdd have no holder field. Their clicks still reach the same onViewClicked, so
    // that method must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.tvBuy, "method 'onViewClicked'");
    view2131624496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    view2131624497 = view;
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
    // The value is read into a local once, so the null check and the field clearing below act on
    // the same holder.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the holder's fields and detaching listeners are independent of each other; only
    // this.target has to be nulled last.
    target.idFlowlayout = null;
    target.imgLogo = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.imgSub = null;
    target.tvNumber = null;
    target.imgAdd = null;

    view2131624539.setOnClickListener(null);
    view2131624539 = null;
    view2131624540.setOnClickListener(null);
    view2131624540 = null;
    view2131624496.setOnClickListener(null);
    view2131624496 = null;
    view2131624497.setOnClickListener(null);
    view2131624497 = null;

    this.target = null;
  }
}
