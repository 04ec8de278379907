/*
 * Shows a ticket's notice details, such as address, opening time, phone, need-to-know text, sale
 * policy, regular and invoice, in seven text views bound at construction; setNotice fills all of
 * them at once.
 */
package fragment.ticket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bean.Notice;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiyoukeji.westlake.R;

import fragment.other.MainController;

public class TicketKnownController  extends MainController {

    Notice notice;
    @BindView(R.id.tvKnown)
    TextView tvKnown;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvInvoice)
    TextView tvInvoice;
    @BindView(R.id.tvPolicy)
    TextView tvPolicy;
    @BindView(R.id.tvRegular)
    TextView tvRegular;

    /**
     * The controller must be constructed, and so bound, before this is called; a null notice is
     * stored but leaves every text view unchanged.
     */
    public void setNotice(Notice notice) {
        this.notice = notice;

        if ( notice != null ){
            tvAddress.setText(notice.getAddress());
            tvTime.setText(notice.getOpen_time());
            tvPhone.setText(notice.getPhone());
            tvKnown.setText(notice.getNeed_know());
            tvPolicy.setText(notice.getSale_policy());
            tvRegular.setText(notice.getRegular());
            tvInvoice.setText(notice.getInvoice());
        }


    }
    public TicketKnownController(@NonNull Context context) {
        super(context);

        // The layout is attached to this controller itself, so binding the returned view finds the
        // seven text views.
        View view = LayoutInflater.from(context).inflate(R.layout.controller_ticket_known, this);
        ButterKnife.bind(this,view);
    }


    @Override
    protected String getTitle() {
        return null;
    }
}
