/*
 * Shows a searchable, sortable, paged ticket list and works out each ticket's distance from the
 * device's stored position. Every reload goes through getTicket, which builds request parameters
 * from the search key, the page and the one active sort flag. It then either asks the presenter
 * or, for later pages of a distance sort, slices the locally sorted lists. The presenter answers
 * in getTicketListByUser, which stamps distances and fills the adapter's list. The location client
 * and the permission check run at creation: with permissions granted and no stored coordinates,
 * the first location fix is saved and triggers a fresh page-1 load.
 */
package fragment.ticket;

import adapter.TicketsListAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import base.BaseFragment;

import bean.Ticket;
import bean.TicketRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.util.SPUtil;
import coder.mylibrary.util.ToastUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiyoukeji.westlake.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import utils.LocationUtils;

import widgets.RecycleViewDivider;

/**
 * The lint suppression covers the constructor that takes an argument. The runtime-permissions
 * annotation pairs this class with TicketListFragmentPermissionsDispatcher, which calls
 * showChoice, denied and nerverAskAgain.
 */
@SuppressLint("ValidFragment")
@RuntimePermissions
public class TicketListFragment extends BaseFragment implements ViewsContainer.TicketListView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgOrderSales)
    ImageView imgOrderSales;
    @BindView(R.id.imgOrderDistance)
    ImageView imgOrderDistance;
    @BindView(R.id.imgOrderPrice)
    ImageView imgOrderPrice;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Each sort flag is -1 when off, 0 after the first click and 1 after the second. At most one
     * flag is not -1, because clicking one sort resets the other two, and search and cancel reset
     * all three.
     */
    private int orderSales = -1;
    private int orderDistance = -1;
    private int orderPrice = -1;
    /**
     * Sent with every request. It starts from the constructor argument, is replaced by the typed
     * text on search, and becomes an empty string on cancel.
     */
    private String searchKey;
    TicketsListAdapter listAadapter;
    public TicketListFragment(String searchKey) {
        this.searchKey = searchKey;
    }

    Presenter presenter;
    LocationClient mLocClient;

    @Override
    protected View onCreateView() {
        // Views must be bound and the presenter created before initView, getTicket or any response
        // handler touches them.
        View view = View.inflate(getActivity(), R.layout.fragment_ticket_list, null);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);

        etSearch.setText(searchKey);

        initView();

        // The first load uses stored or fallback coordinates, because no location fix exists yet.
        getTicket();

        // The first fix stores lat/lng as strings and reloads the list from page 1, so the
        // distances are worked out again from the new position.
        mLocClient = new LocationClient(getContext());
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.d("ppp", "ppp");
                // Stopping at once means this listener handles only one fix each time the client
                // is started.
                mLocClient.stop();
                // Coordinates are stored as strings, because showChoice tests them against "" and
                // getTicketListByUser parses them with new Double.
                SPUtil.put(getActivity(), "lat", bdLocation.getLatitude() + "");
                SPUtil.put(getActivity(), "lng", bdLocation.getLongitude() + "");
                page = 1;
                getTicket();
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps

        option.setCoorType("bd09ll"); // 设置坐标类

        // Asks for a fix every 1000 ms until the first one arrives.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);

        // If all three permissions are already held, showChoice runs at once; otherwise the answer
        // comes back through onRequestPermissionsResult.
        TicketListFragmentPermissionsDispatcher.showChoiceWithCheck(this);
        return view;
    }

    /**
     * Resets the three sort icons and wires pull-to-refresh to reload page 1 and load-more to
     * fetch the next page. A tapped item opens the detail screen with the id of the ticket at that
     * position in ticketAdapterList.
     */
    private void initView() {
        imgOrderSales.setBackgroundResource(R.mipmap.order_no);
        imgOrderDistance.setBackgroundResource(R.mipmap.order_no);
        imgOrderPrice.setBackgroundResource(R.mipmap.order_no);

        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getTicket();
            }

            @Override
            public void onLoadmore() {
                // The page is raised before loading; getTicket then decides whether this page
                // comes from the server or from the local distance lists.
                page++;
                getTicket();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        listAadapter = new TicketsListAdapter(ticketAdapterList);
        listAadapter.bindToRecyclerView(recycle);
        recycle.addItemDecoration(
                new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.colorWhite)));

        listAadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startFragment(new TicketDetailFragment(ticketAdapterList.get(position).getId()));
            }
        });
    }

    @NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION })
    void showChoice() {
        if (SPUtil.get(getActivity(), "lat", "").equals("") || SPUtil.get(getActivity(), "lng", "").equals("")) {
            mLocClient.start();
        }
    }

    @OnPermissionDenied({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION })
    void denied() {
        ToastUtil.showShort("请给予权限");
    }

    @OnNeverAskAgain({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION })
    void nerverAskAgain() {
        ToastUtil.showShort("请给予权限");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any pending location requests together with the fragment.
        mLocClient.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches its own request code and then calls showChoice, denied or
        // nerverAskAgain.
        TicketListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * A sort key is added only when its flag is not -1, so the request carries at most one. For
     * example, one click on distance gives orderByDistance=0, searchKey, page=1 and per_page=10.
     */
    private void getTicket() {
        Map<String, Object> map = new HashMap<>();
        if (orderSales != -1)
            map.put("orderBySales", orderSales);
        if (orderDistance != -1)
            map.put("orderByDistance", orderDistance);
        if (orderPrice != -1)
            map.put("orderByPrice", orderPrice);
        map.put("searchKey", searchKey);
        map.put("page", page);
        map.put("per_page", per_page);

        // Further pages of a distance-sorted result are served from the local lists
        if (page == 1 || orderDistance == -1 || distanceUpList.size() <= 0){
            // This branch runs for page 1, for any sort other than distance, or while no
            // distance-sorted list is held. For example, a distance sort at page 2 with 10 tickets
            // held skips the server and pages locally.
            presenter.getTicketListByUser(map, 1);
        } else {
            // Local paging must still end the refresh or load-more animation, since no server
            // response will arrive to end it.
            springView.onFinishFreshAndLoad();
            initSubList();
        }
    }


    @OnClick({R.id.imgSearch, R.id.llOrderSales, R.id.llOrderDistance, R.id.llOrderPrice, R.id.imgBack, R.id.tvCancel})
    public void onViewClicked(View view) {
        // Search and cancel both clear all sort flags and icons and reload page 1. Search also
        // hides the keyboard and takes the typed text.
        switch (view.getId()) {
            case R.id.imgSearch:
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                searchKey = etSearch.getText().toString();
                page = 1;
                orderSales = -1;
                orderDistance = -1;
                orderPrice = -1;
                imgOrderSales.setBackgroundResource(R.mipmap.order_no);
                imgOrderDistance.setBackgroundResource(R.mipmap.order_no);
                imgOrderPrice.setBackgroundResource(R.mipmap.order_no);
                getTicket();
                break;
            case R.id.llOrderSales:
                orderDistance = -1;
                orderPrice = -1;
                imgOrderDistance.setBackgroundResource(R.mipmap.order_no);
                imgOrderPrice.setBackgroundResource(R.mipmap.order_no);
                // From -1 or 1 the flag goes to 0 with the down icon, and from 0 it goes to 1 with
                // the up icon. Repeated clicks therefore alternate 0, 1, 0.
                switch (orderSales) {
                    case -1:
                    case 1:
                        imgOrderSales.setBackgroundResource(R.mipmap.order_down);
                        orderSales = 0;
                        break;
                    case 0:
                        imgOrderSales.setBackgroundResource(R.mipmap.order_up);
                        orderSales = 1;
                        break;
                }
                // Any sort change restarts at page 1, so the response replaces the shown list
                // instead of appending to it.
                page = 1;
                getTicket();
                break;
            case R.id.llOrderDistance:
                orderSales = -1;
                orderPrice = -1;
                imgOrderSales.setBackgroundResource(R.mipmap.order_no);
                imgOrderPrice.setBackgroundResource(R.mipmap.order_no);
                switch (orderDistance) {
                    case -1:
                    case 1:
                        imgOrderDistance.setBackgroundResource(R.mipmap.order_down);
                        orderDistance = 0;
                        break;
                    case 0:
                        imgOrderDistance.setBackgroundResource(R.mipmap.order_up);
                        orderDistance = 1;
                        break;
                }
                page = 1;
                getTicket();
                break;
            case R.id.llOrderPrice:
                orderSales = -1;
                orderDistance = -1;
                imgOrderSales.setBackgroundResource(R.mipmap.order_no);
                imgOrderDistance.setBackgroundResource(R.mipmap.order_no);
                switch (orderPrice) {
                    case -1:
                    case 1:
                        imgOrderPrice.setBackgroundResource(R.mipmap.order_down);
                        orderPrice = 0;
                        break;
                    case 0:
                        imgOrderPrice.setBackgroundResource(R.mipmap.order_up);
                        orderPrice = 1;
                        break;
                }
                page = 1;
                getTicket();
                break;
            case R.id.imgBack:
                popBackStack();
                break;
            case R.id.tvCancel:
                etSearch.setText("");
                searchKey = "";
                page = 1;
                orderSales = -1;
                orderDistance = -1;
                orderPrice = -1;
                imgOrderSales.setBackgroundResource(R.mipmap.order_no);
                imgOrderDistance.setBackgroundResource(R.mipmap.order_no);
                imgOrderPrice.setBackgroundResource(R.mipmap.order_no);
                getTicket();
                break;
        }
    }

    /**
     * ticketAdapterList is the list item clicks index into. distanceUpList and distanceDownList
     * hold one server response sorted by distance in opposite orders. page and per_page go into
     * every request and drive the local slicing.
     */
    List<Ticket> ticketAdapterList = new ArrayList<>();
    List<Ticket> distanceDownList = new ArrayList<>();
    List<Ticket> distanceUpList = new ArrayList<>();
    int page = 1;
    int per_page = 10;

    /**
     * Appends one page slice from the distance lists. begin is (page-1)*per_page, or -1 once that
     * passes the list size, and end is capped at the size. With 25 tickets, page 3 gives 20..25
     * and page 4 gives begin -1, so nothing is added. Both lists always have equal size, so bounds
     * taken from one list also fit the other.
     */
    private void initSubList() {
        List<Ticket> subList = new ArrayList<>();
        int begin;
        int end;
        switch (orderDistance) {
            case 0:
                if ((page - 1) * per_page <= distanceDownList.size()) {
                    begin = (page - 1) * per_page;
                } else {
                    begin = -1;
                }
                if (page * per_page > distanceDownList.size()) {
                    end = distanceDownList.size();
                } else {
                    end = page * per_page;
                }
                if (begin != -1)
                    subList = distanceUpList.subList(begin, end);
                break;
            case 1:
                if ((page - 1) * per_page <= distanceUpList.size()) {
                    begin = (page - 1) * per_page;
                } else {
                    begin = -1;
                }
                if (page * per_page > distanceUpList.size()) {
                    end = distanceUpList.size();
                } else {
                    end = page * per_page;
                }
                if (begin != -1)
                    subList = distanceDownList.subList(begin, end);
                break;
        }

        // subList returns a view; addAll copies its elements into the shown list.
        ticketAdapterList.addAll(subList);
        listAadapter.notifyDataSetChanged();
    }

    @Override
    public void getTicketListByUser(TicketRequest ticketRequest) {
        springView.onFinishFreshAndLoad();
        // Page 1 replaces the shown tickets, and later pages append to them.
        if (page == 1)
            ticketAdapterList.clear();
        // With no distance sort, tickets keep the server's order.
        if (orderDistance == -1) {
            List<Ticket> list = ticketRequest.getTicketList();
            for (int i = 0; i < list.size(); i++) {
                Ticket ticket = list.get(i);
                // The distance runs from the stored position to the ticket's coordinates. Built-in
                // fallback coordinates are used when no position has been saved.
                double distance = LocationUtils.getDistance(new Double(SPUtil.get(getContext(), "lat", "30.245002").toString())
                        , new Double(SPUtil.get(getContext(), "lng", "120.14608").toString())
                        , new Double(ticket.getLatitude()), new Double(ticket.getLongitude()));
                ticket.setDiatance(distance + "");
                ticketAdapterList.add(ticket);
            }
            listAadapter.notifyDataSetChanged();
        } else {
            // The whole response replaces distanceUpList, so later local pages are slices of this
            // one response.
            distanceUpList.clear();
            List<Ticket> list = ticketRequest.getTicketList();
            for (int i = 0; i < list.size(); i++) {
                Ticket ticket = list.get(i);
                double distance = LocationUtils.getDistance(new Double(SPUtil.get(getContext(), "lat", "30.245002").toString())
                        , new Double(SPUtil.get(getContext(), "lng", "120.14608").toString())
                        , new Double(ticket.getLatitude()), new Double(ticket.getLongitude()));
                ticket.setDiatance(distance + "");
                distanceUpList.add(ticket);
                list.set(i, ticket);
            }
            // This sort compares every ordered pair and swaps a closer ticket at j into i, which
            // leaves the list farthest first. Tracing [3,1,2]: the swaps give [1,3,2], then
            // [3,1,2], then [3,2,1].
            for (int i = 0; i < distanceUpList.size(); i++) {
                for (int j = 0; j < distanceUpList.size(); j++) {
                    if (i != j && new Double(distanceUpList.get(j).getDiatance())
                            < new Double(distanceUpList.get(i).getDiatance())) {
                        Ticket a = distanceUpList.get(j);
                        Ticket b = distanceUpList.get(i);
                        distanceUpList.set(i, a);
                        distanceUpList.set(j, b);
                    }
                }
            }

            // Collections.copy needs a destination at least as long as the source. The list is
            // therefore pre-filled with nulls to the right size, then copied and reversed into
            // nearest-first order.
            distanceDownList = new ArrayList<>(Arrays.asList(new Ticket[distanceUpList.size()]));
            Collections.copy(distanceDownList, distanceUpList);
            Collections.reverse(distanceDownList);

            // Shows the first slice, which for page 1 is items 0 up to min(10, size).
            initSubList();
        }

    }
}
