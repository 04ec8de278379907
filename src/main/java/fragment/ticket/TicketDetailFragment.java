/*
 * Shows one ticket loaded by id: a picture pager, name and address, a list of its ticket kinds and
 * two tabbed pages. getTicketById refills the lists that the pager and list adapters were built
 * on, notifies both, then hands the ticket to the two page views. The order button needs the
 * stored isLog flag to equal "1"; otherwise it opens LoginFragment. showPage decides which page is
 * visible and which tab is highlighted.
 */
package fragment.ticket;

import adapter.RollPagerResourceAdapter;
import adapter.TicketResourceAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.BaseFragment;

import bean.Resource;
import bean.Ticket;
import bean.TicketDetailRequest;
import bean.TicketResource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import fragment.other.LoginFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

/**
 * 门票详情: the ticket's pictures, name and address, its ticket kinds (a row opens the kind's notice,
 * its button the order) and the introduction and notice pages.
 */
@SuppressLint("ValidFragment")
public class TicketDetailFragment extends BaseFragment implements ViewsContainer.TicketDetailView {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.rollpagerview)
    RollPagerView rollpagerview;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tvTabIntro)
    TextView tvTabIntro;
    @BindView(R.id.tvTabNotice)
    TextView tvTabNotice;
    @BindView(R.id.flPage)
    FrameLayout flPage;

    Integer ticketId;
    Presenter presenter;
    /**
     * The ticket kinds; TicketResourceAdapter is built on this same list, so clicked positions
     * index it directly.
     */
    List<TicketResource> list = new ArrayList<>();
    /**
     * The pager's pictures, shared with RollPagerResourceAdapter and refilled in place.
     */
    List<Resource> resources = new ArrayList<>();
    TicketResourceAdapter adapter;
    RollPagerResourceAdapter rollPagerAdapter;
    TicketIntroductionController introductionController;
    TicketKnownController knownController;

    public TicketDetailFragment(Integer ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_ticket_detail, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        topbar.setTitle("门票详情");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        rollpagerview.setPlayDelay(5000);
        rollpagerview.setAnimationDurtion(500);
        // The hint dots use white for the current page and a translucent grey for the others.
        rollpagerview.setHintView(new ColorPointHintView(getActivity(), Color.WHITE, Color.argb(100, 74, 74, 74)));
        rollPagerAdapter = new RollPagerResourceAdapter(rollpagerview, getActivity(), resources);
        rollpagerview.setAdapter(rollPagerAdapter);

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TicketResourceAdapter(list);
        adapter.bindToRecyclerView(recycle);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The kind's id is passed so the next screen can load it.
                startFragment(new TicketInfoFragment(list.get(position).getId()));
            }
        });
        // The list has no header, so the order button's raw position indexes list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // isLog defaults to "0" when never stored, and it is compared as text, so only a
                // stored "1" counts as logged in.
                if (SPUtil.get(getActivity(), "isLog", "0").toString().equals("1")) {
                    startFragment(new MakeTicketOrderFragment(list.get(position).getId()));
                } else {
                    startFragment(new LoginFragment(5));
                }
            }
        });

        introductionController = new TicketIntroductionController(getActivity());
        knownController = new TicketKnownController(getActivity());
        // Both pages stay in flPage; showPage only toggles visibility, so each keeps its content
        // across tab switches.
        flPage.addView(introductionController);
        flPage.addView(knownController);
        // The introduction page and tab are shown first.
        showPage(0);

        Map<String, Object> map = new HashMap<>();
        map.put("id", ticketId);
        presenter.getTicketById(map, 0);
        return view;
    }

    /**
     * Page 0 is the introduction and 1 the notice; any other value hides both and colors both tabs
     * black.
     */
    private void showPage(int page) {
        introductionController.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        knownController.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        tvTabIntro.setTextColor(ContextCompat.getColor(getActivity(), page == 0 ? R.color.colorPrimary : R.color.colorBlack));
        tvTabNotice.setTextColor(ContextCompat.getColor(getActivity(), page == 1 ? R.color.colorPrimary : R.color.colorBlack));
    }

    @OnClick({R.id.tvTabIntro, R.id.tvTabNotice})
    public void onViewClicked(View view) {
        // Only the two tab ids are bound, so anything but tvTabIntro means the notice page.
        showPage(view.getId() == R.id.tvTabIntro ? 0 : 1);
    }

    @Override
    public void getTicketById(TicketDetailRequest ticketDetailRequest) {
        Ticket ticket = ticketDetailRequest.getTicket();
        // The loaded name replaces the fixed title.
        topbar.setTitle(ticket.getName());
        tvName.setText(ticket.getName());
        tvAddress.setText(ticket.getAddress());
        // The pager needs at least one page: without pictures a placeholder is shown.
        resources.clear();
        if (ticket.getResources() != null && ticket.getResources().size() > 0) {
            resources.addAll(ticket.getResources());
        } else {
            Resource resource = new Resource();
            // The placeholder holds the literal text "url" as its address.
            resource.setResource_url("url");
            resources.add(resource);
        }
        rollPagerAdapter.notifyDataSetChanged();
        // The kinds are cleared and refilled; a null kind list leaves the list empty.
        list.clear();
        if (ticket.getTicket_resource() != null) {
            list.addAll(ticket.getTicket_resource());
        }
        adapter.notifyDataSetChanged();
        // Both pages are filled while hidden or shown, so switching tabs needs no new request.
        introductionController.setTicket(ticket);
        knownController.setNotice(ticket.getNotice());
    }
}
