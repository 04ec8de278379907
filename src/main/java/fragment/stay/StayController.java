/*
 * Shows a searchable, sortable, paged list of stays and opens a detail screen or the map screen
 * from it. Requests go out through getStay, which puts the search text, the one active sort key
 * and the page into a map for Presenter. Results come back through getStayList, which gives each
 * stay a distance from the stored lat/lng and appends it to stayAdapterList, the adapter's backing
 * list. When sorting by distance, the whole response is sorted on the device into distanceUpList
 * and its reverse, distanceDownList, and initSubList cuts later pages from those lists without
 * another request. Any change of search or sort must set page to 1 before calling getStay, so the
 * list is cleared rather than appended to.
 */
package fragment.stay;

import adapter.StayListAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import bean.Stay;
import bean.StayRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.springviewlibrary.container.AliFooter;
import c.springviewlibrary.container.AliHeader;
import c.springviewlibrary.widget.SpringView;

import coder.mylibrary.util.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiyoukeji.westlake.R;

import fragment.other.MainController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import utils.LocationUtils;

import widgets.RecycleViewDivider;

//民宿预定
public class StayController extends MainController implements ViewsContainer.StayView {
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
     * Sort state for each of the three sort buttons: -1 means unused and the key is left out of
     * the request, while 0 and 1 are the two directions sent to the server. After any button
     * handler runs, at most one of the three is not -1.
     */
    private int orderSales = -1;
    private int orderDistance = -1;
    private int orderPrice = -1;
    StayListAdapter listAadapter;
    /**
     * Cleared when a page-1 result arrives and otherwise only appended to, through getStayList or
     * initSubList.
     */
    List<Stay> stayAdapterList = new ArrayList<>();
    List<Stay> distanceDownList = new ArrayList<>();//distanceUpList 的倒序
    /**
     * Rebuilt from each response while a distance sort is active; whether it is empty decides if
     * getStay pages from memory.
     */
    List<Stay> distanceUpList = new ArrayList<>();//按距离从远到近
    /**
     * page counts from 1; per_page is sent as the page size and is also the slice width used by
     * initSubList.
     */
    int page = 1;
    int per_page = 10;
    /**
     * Kept for the SPUtil reads of the stored lat/lng in getStayList.
     */
    Context context;
    Presenter presenter;

    /**
     * Binding must come before initView, which touches the bound views, and initView must come
     * before getStay so the adapter exists when getStayList fills it; the first request goes out
     * during construction.
     */
    public StayController(@NonNull Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.controller_stay, this);
        ButterKnife.bind(this, view);
        presenter = new Presenter(this);
        initView();
        getStay();
    }

    /**
     * Reloads from page 1, so every stay gets its distance recomputed against whatever lat/lng is
     * stored now.
     */
    public void refreshLocation() {
        page = 1;
        getStay();
    }

    private void initView() {
        imgOrderSales.setBackgroundResource(R.mipmap.order_no);
        imgOrderDistance.setBackgroundResource(R.mipmap.order_no);
        imgOrderPrice.setBackgroundResource(R.mipmap.order_no);
        springView.setType(SpringView.Type.FOLLOW);
        // Pull-down starts again at page 1; pull-up moves to the next page, which getStay serves
        // from memory while a distance sort is active.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getStay();
            }

            @Override
            public void onLoadmore() {
                page++;
                getStay();
            }
        });
        springView.setHeader(new AliHeader(getContext(), false));
        springView.setFooter(new AliFooter(getContext(), false));
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        listAadapter = new StayListAdapter(stayAdapterList);
        listAadapter.bindToRecyclerView(recycle);
        recycle.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.colorWhite)));
        listAadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes stayAdapterList directly, so that list must stay the
                // adapter's data list; replacing it with a new instance would break this lookup.
                listener.startFragment(new StayDetailFragment(stayAdapterList.get(position).getId(), stayAdapterList.get(position).getName()));
            }
        });
    }

    /**
     * Only sort fields that are not -1 go into the request, so at most one of orderBySales,
     * orderByDistance and orderByPrice is sent; searchKey, page and per_page are always sent.
     */
    private void getStay() {
        Map map = new HashMap<>();
        if (orderSales != -1) {
            map.put("orderBySales", orderSales);
        }
        if (orderDistance != -1) {
            map.put("orderByDistance", orderDistance);
        }
        if (orderPrice != -1) {
            map.put("orderByPrice", orderPrice);
        }
        map.put("searchKey", etSearch.getText().toString());
        map.put("page", page);
        map.put("per_page", per_page);
        //如果排序类型为距离时分页不请求
        if (page != 1 && orderDistance != -1 && distanceUpList.size() > 0) {
            //加载数据无需请求接口，直接填充数据
            springView.onFinishFreshAndLoad();
            // No response comes on this path, so the refresh indicator is stopped on the line
            // before, and the next slice of the held distance list is appended instead. Example:
            // per_page 10 with 25 stays held, page 2 adds items 10 to 19 with no network call.
            initSubList();
        } else {
            // The second argument 0 is this list screen's flag; the map screen passes 1 for its
            // own request.
            presenter.getStayList(map, 0);
        }
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @OnClick({R.id.imgSearch, R.id.tvLocation, R.id.llOrderSales, R.id.llOrderDistance, R.id.llOrderPrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                // Search clears every sort and its icon before reloading from page 1, so search
                // results arrive in server order.
                page = 1;
                orderSales = -1;
                orderDistance = -1;
                orderPrice = -1;
                imgOrderSales.setBackgroundResource(R.mipmap.order_no);
                imgOrderDistance.setBackgroundResource(R.mipmap.order_no);
                imgOrderPrice.setBackgroundResource(R.mipmap.order_no);
                getStay();
                break;
            case R.id.tvLocation:
                listener.startFragment(new StayMapFragment());
                break;
            case R.id.llOrderSales:
                // Choosing one sort clears the other two and their icons, which keeps a single
                // sort key in the request.
                orderDistance = -1;
                orderPrice = -1;
                imgOrderDistance.setBackgroundResource(R.mipmap.order_no);
                imgOrderPrice.setBackgroundResource(R.mipmap.order_no);

                // Each tap cycles the direction: from -1 or 1 it goes to 0 with the order_down
                // icon, and from 0 it goes to 1 with order_up, so repeated taps give 0, 1, 0 and
                // so on. Distance and price below follow the same scheme.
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
                page = 1;
                getStay();

                break;
            case R.id.llOrderDistance:
                orderSales = -1;
                orderPrice = -1;
                imgOrderSales.setBackgroundResource(R.mipmap.order_no);
                imgOrderPrice.setBackgroundResource(R.mipmap.order_no);

                // Entering or flipping the distance sort resets page to 1, so getStay always sends
                // a request here and distanceUpList is refilled.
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
                getStay();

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
                getStay();
                break;
        }
    }

    @Override
    public void getStayList(StayRequest stayRequest) {
        // Stops the indicators before either branch runs; a page-1 result replaces the list, and
        // later pages append.
        springView.onFinishFreshAndLoad();
        if (page == 1) {
            stayAdapterList.clear();
        }
        //为距离时单独设计数据，其他直接拼接数据
        if (orderDistance == -1) {
            // Without a distance sort the server order is kept, and each stay is appended as it
            // comes.
            List<Stay> list = stayRequest.getStayList();
            for (int i = 0; i < list.size(); i++) {
                Stay stay = list.get(i);
                // The distance runs from the stored lat and lng, with the literal strings used
                // when nothing is stored, to the stay's own coordinates. It is kept as a String
                // and parsed back when sorting.
                double distance = LocationUtils.getDistance(
                        new Double(SPUtil.get(context, "lat", "30.245002").toString()),
                        new Double(SPUtil.get(context, "lng", "120.14608").toString()),
                        new Double(stay.getLatitude()),
                        new Double(stay.getLongitude()));
                stay.setDistance(distance + "");
                stayAdapterList.add(stay);
                list.set(i, stay);
            }
            listAadapter.notifyDataSetChanged();
        } else {//根据距离排序
            // Only the latest response is held for distance paging; slices already copied into
            // stayAdapterList stay there.
            distanceUpList.clear();
            List<Stay> list = stayRequest.getStayList();
            //距离排序，重新制表
            for (int i = 0; i < list.size(); i++) {
                Stay stay = list.get(i);
                double distance = LocationUtils.getDistance(
                        new Double(SPUtil.get(context, "lat", "30.245002").toString()),
                        new Double(SPUtil.get(context, "lng", "120.14608").toString()),
                        new Double(stay.getLatitude()),
                        new Double(stay.getLongitude()));
                stay.setDistance(distance + "");
                distanceUpList.add(stay);
                list.set(i, stay);
            }
            //按距离从远到近排序
            for (int i = 0; i < distanceUpList.size(); i++) {
                // This exchange sort runs over every index pair and swaps whenever the item at j
                // is nearer than the one at i, which leaves the farthest first. Example: distances
                // 3, 1, 2 become 1, 3, 2, then 3, 1, 2, then 3, 2, 1.
                for (int j = 0; j < distanceUpList.size(); j++) {
                    if (i != j) {
                        if (new Double(distanceUpList.get(j).getDistance()) < new Double(distanceUpList.get(i).getDistance())) {
                            Stay a = distanceUpList.get(j);
                            Stay b = distanceUpList.get(i);
                            distanceUpList.set(i, a);
                            distanceUpList.set(j, b);
                        }
                    }
                }
            }
            //倒序副本
            distanceDownList = new ArrayList(Arrays.asList(new Stay[distanceUpList.size()]));
            // The new list is pre-filled with as many nulls as distanceUpList holds because
            // Collections.copy needs a destination at least as long as the source; after the
            // reverse, it runs nearest first.
            Collections.copy(distanceDownList, distanceUpList);
            Collections.reverse(distanceDownList);
            // The response itself is shown only as the slice for the current page.
            initSubList();
        }
    }

    /**
     * Appends slice number page of the held list, taking distanceUpList for direction 0 and
     * distanceDownList for 1. A start past the end becomes -1 and adds nothing, and the end is
     * clamped to the size. Example: 25 held with per_page 10, page 3 gives 20 to 25, while page 4
     * starts at 30 and adds nothing.
     */
    private void initSubList() {
        List<Stay> subList = new ArrayList<>();
        int begin, end;
        switch (orderDistance) {
            case 0:
                begin = (page - 1) * per_page <= distanceUpList.size() ? (page - 1) * per_page : -1;
                end = page * per_page > distanceUpList.size() ? distanceUpList.size() : page * per_page;
                if (begin != -1) {
                    subList = distanceUpList.subList(begin, end);
                }
                break;
            case 1:
                begin = (page - 1) * per_page <= distanceDownList.size() ? (page - 1) * per_page : -1;
                end = page * per_page > distanceDownList.size() ? distanceDownList.size() : page * per_page;
                if (begin != -1) {
                    subList = distanceDownList.subList(begin, end);
                }
                break;
        }
        // addAll copies the elements out of the subList view, so clearing distanceUpList on the
        // next distance response leaves stayAdapterList intact.
        stayAdapterList.addAll(subList);
        listAadapter.notifyDataSetChanged();
    }
}
