/*
 * Shows a ticket's highlights and introduction in two text views bound when the controller is
 * constructed; setTicket fills them.
 */
package fragment.ticket;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bean.Ticket;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xiyoukeji.westlake.R;

import fragment.other.MainController;

public class TicketIntroductionController  extends MainController {
    Ticket ticket;

    @BindView(R.id.tvBright)
    TextView tvBright;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;


    /**
     * A null ticket is stored but leaves both texts as they were, so earlier content stays
     * visible.
     */
    public void setTicket(Ticket ticket) {
        this.ticket = ticket;

        if ( ticket != null){
            tvBright.setText(ticket.getBright_point());
            tvIntroduction.setText(ticket.getIntroduction());
        }

    }
    public TicketIntroductionController(@NonNull Context context) {
        super(context);

        // Inflating with this as root attaches the layout to the controller before binding looks
        // up the two views.
        View view = LayoutInflater.from(context).inflate(R.layout.controller_ticket_intro, this);
        ButterKnife.bind(this,view);
    }

    @Override
    protected String getTitle() {
        return null;
    }
}
