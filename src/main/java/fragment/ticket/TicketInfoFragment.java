/*
 * Shows one ticket resource. onCreateView inflates the layout, binds the fields, sets the top bar
 * title and a back button that pops the back stack, then asks a new Presenter for the resource
 * whose id came through the constructor. The answer arrives in getTicketResourceById, which writes
 * the name, spots, price and, when present, the four notice texts into the bound views. Binding
 * has to happen before the request is sent, since the callback writes into those fields.
 */
package fragment.ticket;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.TicketResource;
import bean.TicketResourceRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import java.util.HashMap;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * One ticket kind: name, scenic spots, price and its notice (important notice, what to know, what
 * the fee includes and excludes).
 */
@SuppressLint("ValidFragment")
public class TicketInfoFragment extends BaseFragment implements ViewsContainer.TicketInfoView {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContainPois)
    TextView tvContainPois;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvImportant)
    TextView tvImportant;
    @BindView(R.id.tvKnow)
    TextView tvKnow;
    @BindView(R.id.tvInclude)
    TextView tvInclude;
    @BindView(R.id.tvExclude)
    TextView tvExclude;

    /**
     * Set only by the constructor and sent under the key "id". A null id goes into the HashMap as
     * is, because HashMap accepts null values.
     */
    Integer ticketResourceId;

    public TicketInfoFragment(Integer ticketResourceId) {
        this.ticketResourceId = ticketResourceId;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_ticket_info, null);
        // Must run before any bound field is used; topbar is read on the very next line.
        ButterKnife.bind(this, view);
        topbar.setTitle("门票须知");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("id", ticketResourceId);
        // Fires the request after the views are bound. The result comes back through
        // getTicketResourceById below.
        new Presenter(this).getTicketResourceById(map, 0);
        return view;
    }

    @Override
    public void getTicketResourceById(TicketResourceRequest ticketResourceRequest) {
        TicketResource resource = ticketResourceRequest.getTicketResource();
        tvName.setText(resource.getName());
        tvContainPois.setText(resource.getContain_poi());
        // The price text is the symble string resource followed by whatever getDecimal returns for
        // the price.
        tvPrice.setText(getResources().getString(R.string.symble) + getDecimal(resource.getPrice()));
        // When detail is null, the four notice views keep their layout text, while the name, spots
        // and price are still set.
        if (resource.getDetail() != null) {
            tvImportant.setText(resource.getDetail().getImportant_notice());
            tvKnow.setText(resource.getDetail().getNeed_konw());
            tvInclude.setText(resource.getDetail().getFee_include());
            tvExclude.setText(resource.getDetail().getFee_exclude());
        }
    }
}
