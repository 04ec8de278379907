/*
 * Builds the ticket home screen: a pull-to-refresh list of the user's tickets under a header
 * holding an auto-playing carousel and a horizontal row of recommended tickets. The constructor
 * inflates and binds the layout, creates the adapters, then asks the Presenter for the carousel,
 * recommendations, first ticket page and, when logged in, the user info; each reply returns
 * through a ViewsContainer.TicketView callback that refills a shared list and notifies its
 * adapter. Paging state lives in page, which refresh resets to 1 and load-more advances.
 */
package fragment.ticket;

import adapter.RollPagerAdapter;
import adapter.TicketsListAdapter;
import adapter.TicketsSalesAdapter;
import adapter.UserRequest;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import bean.CarouselRequest;
import bean.CarouselResource;
import bean.Ticket;
import bean.TicketDetailRequest;
import bean.TicketRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.util.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import fragment.admin.PersonInfoFragment;
import fragment.other.LoginFragment;
import fragment.other.MainController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import utils.LocationUtils;

import widgets.RecycleViewDivider;

public class TicketController extends MainController implements ViewsContainer.TicketView {

    @BindView(R.id.avatar)
    QMUIRadiusImageView avatar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.springview)
    SpringView springView;

    @BindView(R.id.recycle)
    RecyclerView recycle;




    Presenter presenter;
    TicketsSalesAdapter salesAdapter;
    TicketsListAdapter  listAadapter;
    RollPagerAdapter       rollPagerAdapter;

    /**
     * The adapters are built over these lists, and the callbacks clear and refill them in place
     * before notifying their adapter.
     */
    List<Ticket> ticketsSaled            = new ArrayList<>();
    List<Ticket> ticketList          = new ArrayList<>();

    List<CarouselResource> carouselResources         = new ArrayList<>();

    ViewHolder       viewHolder;

    /**
     * Page number for the next ticket request; 1 means the reply replaces the list, higher values
     * append to it.
     */
    int page = 1;
    int per_page = 10;


    Context context ;
    public TicketController(@NonNull Context context) {
        super(context);
        this.context = context;
        View          view         = LayoutInflater.from(context).inflate(R.layout.controller_ticket, this);

        // Inflating with this as root attaches the layout and returns this controller, so binding
        // the returned view fills the fields above.
        ButterKnife.bind(view);

        presenter = new Presenter(this);
        // initView must run before initData and getAvatar so the adapters and the header's views
        // exist when the first replies arrive.
        initView();
        initData();
        getAvatar();
    }

    /**
     * Reads the isLog preference: any value but 1, including the empty default, shows the bundled
     * default avatar at once; otherwise user info is requested and the picture is loaded later in
     * getUserInfo.
     */
    public void getAvatar(){
        if (!((SPUtil.get(context, "isLog", "")).toString()).equals("1")) {
            Picasso.with(context).load(com.xiyoukeji.westlake.R.mipmap.default_avatar).resize(100, 100).error(com.xiyoukeji.westlake.R.mipmap.default_avatar)
                    .placeholder(com.xiyoukeji.westlake.R.mipmap.default_avatar).into(avatar);
        }else {
            presenter.getUserInfo(new HashMap<String, Object>(),4);

        }
    }

    /**
     * 刷新获取最新定位
     */
    public void refreshLocation() {
        // Restarting at page 1 makes the reply replace the list, so every ticket's distance is
        // recomputed from the lat and lng now stored in preferences.
        page = 1;
        getTicket();
    }

    /**
     * Fetches the header's data; it runs again on every pull-down, so each reply replaces its list
     * rather than appending.
     */
    private void initData() {

        //获取轮播图片
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        presenter.getCarousel(params, 1);

        //获取推荐产品
        // Sent with no parameters; the result arrives in setTicketSaledList.
        presenter.setTicketSaledList(new HashMap<String, Object>());

    }

    /**
     * 获取授价票列表
     */
    private void getTicket() {
        // The reply lands in getTicketListByUser, which clears or appends according to page as it
        // is when the reply arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        presenter.getTicketListByUser(map, 0);
    }


    private void initView() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
                                   @Override
                                   public void onRefresh() {

                                       // A pull-down reloads the ticket list from page 1 together
                                       // with the header data and the avatar.
                                       page = 1;
                                       getTicket();
                                       initData();
                                       getAvatar();


                                   }

                                   @Override
                                   public void onLoadmore() {

                                       // Load-more advances the page before requesting, so from
                                       // page 1 the next call asks for page 2 and its tickets are
                                       // appended.
                                       page = page + 1;
                                       getTicket();
                                   }
                               }
        );
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        listAadapter = new TicketsListAdapter(ticketList);
        listAadapter.bindToRecyclerView(recycle);
        recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.colorWhite)));

        // The header is inflated on its own and bound through ViewHolder after the controller's
        // fields were bound, so the controller's recycle field keeps pointing at the main list
        // even though the header reuses that id.
        View header = View.inflate(getContext(), R.layout.header_ticket, null);
        listAadapter.setHeaderView(header);

        listAadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.startFragment(new TicketDetailFragment(ticketList.get(position).getId()));

            }
        });

        
        viewHolder = new ViewHolder(header);

        // The carousel advances every 5000 ms with a 500 ms slide; dots are white for the current
        // image and translucent grey (alpha 100 of 255) for the rest.
        viewHolder.rollpagerview.setPlayDelay(5000);
        viewHolder.rollpagerview.setAnimationDurtion(500);
        viewHolder.rollpagerview.setHintView(new ColorPointHintView(context, Color.WHITE, Color.argb(100, 74, 74, 74)));

        rollPagerAdapter = new RollPagerAdapter(viewHolder.rollpagerview, context, carouselResources);
        viewHolder.rollpagerview.setAdapter(rollPagerAdapter);
        viewHolder.rollpagerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Carousel items without an entity id are shown but ignore taps.
                if (carouselResources.get(position).getEntity_id() != null) {
                    listener.startFragment(new TicketDetailFragment(carouselResources.get(position).getEntity_id()));
                }
            }
        });
        salesAdapter = new TicketsSalesAdapter(ticketsSaled);
        viewHolder.recycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        salesAdapter.bindToRecyclerView(viewHolder.recycle);
        viewHolder.recycle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 4, getResources().getColor(R.color.colorWhite)));
        salesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.startFragment(new TicketDetailFragment(ticketsSaled.get(position).getId()));
            }
        });
        getTicket();
    }

    @OnClick({R.id.imgSearch, R.id.avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Search hides the keyboard using the tapped icon's window token, then opens the
            // result list with whatever text is typed, which may be empty.
            case R.id.imgSearch:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                listener.startFragment(new TicketListFragment(etSearch.getText().toString()));
                break;

            case R.id.avatar:
                //第一步判断是否登录
                if (((SPUtil.get(context, "isLog", "0")).toString()).equals("1")) {
                    listener.startFragment(new PersonInfoFragment());
                } else {
                    //未登录进去登录页面
                    listener.startFragment(new LoginFragment(0));
                }



                break;

        }
    }

    @Override
    public void getUserInfo(UserRequest userRequest) {

        // Starts from a placeholder string that is used only when the user has no resource.
        String img = "url" ;

        if ( userRequest.getUser().getResource() != null){
            img = userRequest.getUser().getResource().getResource_url() ;
        }

        if (!img.startsWith("http")) {
            img = "http://"+img;
        }


        Picasso.with(context).load(img).resize(100, 100).error(com.xiyoukeji.westlake.R.mipmap.default_avatar)
                .placeholder(com.xiyoukeji.westlake.R.mipmap.default_avatar).into(avatar);

    }

    @Override
    public void getCarousel(CarouselRequest carouselRequest) {
        // Clearing first makes each reply replace the carousel; the adapter is notified only after
        // the list is refilled.
        carouselResources.clear();
        carouselResources.addAll(carouselRequest.getCarousel().getCarousel_resource());
        rollPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 获取授价票列表
     *
     * @param ticketRequest
     */
    @Override
    public void getTicketListByUser(TicketRequest ticketRequest) {
        // Stops whichever spinner, refresh or load-more, triggered this reply.
        springView.onFinishFreshAndLoad();

        if (page == 1) {
            ticketList.clear();
        }

        List<Ticket> list = ticketRequest.getTicketList();

        for ( int i = 0; i < list.size(); i++){
            Ticket ticket = list.get(i);

            // Distance from the location saved in preferences to each ticket's coordinates, with
            // fixed fallback coordinates when none were saved; it is stored as the text form of
            // the double.
            double distance = LocationUtils.getDistance( new Double( ( (SPUtil.get( getContext(), "lat", "30.245002")).toString() ) ),
                    new Double((SPUtil.get(getContext(), "lng", "120.14608")).toString()),
                    new Double(ticket.getLatitude()), new Double(ticket.getLongitude()));

            ticket.setDiatance(distance + "");



            ticketList.add(ticket);
        }


        listAadapter.notifyDataSetChanged();
    }

    /**
     * 获取推荐产品
     *
     * @param ticketRequest
     */
    @Override
    public void setTicketSaledList(TicketRequest ticketRequest) {
        // Replaces the recommendations wholesale on each reply.
        ticketsSaled.clear();
        ticketsSaled.addAll(ticketRequest.getTicketList());
        salesAdapter.notifyDataSetChanged();
    }



    /**
     * 获取门票信息
     *
     * @param ticketDetailRequest
     */
    @Override
    public void getTicketById(TicketDetailRequest ticketDetailRequest) {
        // Opens the detail page only when the ticket has del_status 0 and enable 1; any other
        // ticket is ignored.
        if (ticketDetailRequest.getTicket().getDel_status() == 0 && ticketDetailRequest.getTicket().getEnable() == 1) {
            listener.startFragment(new TicketDetailFragment(ticketDetailRequest.getTicket().getId()));
        }
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Binds the header's views and handles its see-all text; as an inner class it reaches the
     * controller's listener.
     */
    class ViewHolder {
        @BindView(R.id.rollpagerview)
        RollPagerView rollpagerview;

        @BindView(R.id.tvAll)
        TextView tvAll;

        //推荐的景点
        @BindView(R.id.recycle)
        RecyclerView recycle;





        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        @OnClick({R.id.tvAll})
        public void onViewClicked(View view) {
            switch (view.getId()) {

                case R.id.tvAll:
                    // See-all opens the ticket list with an empty search text.
                    listener.startFragment(new TicketListFragment(""));
                    break;


            }
        }


    }
}
