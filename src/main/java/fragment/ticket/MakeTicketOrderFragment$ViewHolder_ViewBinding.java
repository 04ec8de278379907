// Generated code from Butter Knife. Do not modify!
package fragment.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the order form header's seven views into MakeTicketOrderFragment.ViewHolder and sends taps
 * on tvDate, imgSub, imgAdd and tvAdd to its onViewClicked(View), which picks the action by view
 * id. Any missing or wrongly typed view fails the lookup immediately.
 */
public class MakeTicketOrderFragment$ViewHolder_ViewBinding<T extends MakeTicketOrderFragment.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * view2131624461 holds tvDate; view2131624531, view2131624532 and view2131624504 hold imgSub,
   * imgAdd and tvAdd; each is kept only for unbind to detach its listener.
   */
  private View view2131624461;

  private View view2131624531;

  private View view2131624532;

  private View view2131624504;

  @UiThread
  public MakeTicketOrderFragment$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // tvDate is both a field and a click source, so it is found once, cast for the field, then
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view2131624461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    // The three entry fields are read and emptied by the holder when tvAdd adds a ticket holder.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.etCard, "field 'etCard'", EditText.class);
    // imgSub, imgAdd and tvAdd have no fields; they are looked up only for their listeners.
    view = Utils.findRequiredView(source, R.id.imgSub, "method 'onViewClicked'");
    view2131624531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdd, "method 'onViewClicked'");
    view2131624532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    view2131624504 = view;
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
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.etName = null;
    target.etPhone = null;
    target.etCard = null;

    // Listeners come off before the references are dropped, so the released header no longer calls
    // into the holder.
    view2131624461.setOnClickListener(null);
    view2131624461 = null;
    view2131624531.setOnClickListener(null);
    view2131624531 = null;
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624504.setOnClickListener(null);
    view2131624504 = null;

    this.target = null;
  }
}
