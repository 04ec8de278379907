/*
 * Shows a map with a scrollable row of eight category tabs and a bottom list, fetching attraction
 * points, routes or facility points through the presenter and drawing them as image markers or
 * route lines. Startup goes through a runtime-permission check; once it passes, the tabs are built
 * 800 ms later and the first one is selected, and the tab listener issues the request while a
 * loading dialog is up. The presenter answers through getPoiList and getRouteList. Both rebuild
 * the shared pois list that backs the adapter, pad it to at least three rows and refit the map.
 * The flag field records the current tab and decides what marker and row taps do, while zoom
 * changes across 17 redraw the point markers with or without their names.
 */
package fragment.gift;

import adapter.RouteListAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseFragment;

import bean.MessageEvent;
import bean.Poi;
import bean.PoiListRequest;
import bean.Route;
import bean.RouteListRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coder.mylibrary.util.ToastUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import fragment.admin.SearchResultFragment;
import fragment.guid.PoiDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.Presenter;
import mvp.ViewsContainer;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import utils.LocationUtils;

/**
 * The permission annotation makes the permission library generate
 * GuidMainFragmentPermissionsDispatcher, used below. The lint ValidFragment warning that is
 * silenced here arises from the single-argument constructor.
 */
@RuntimePermissions
@SuppressLint("ValidFragment")
public class GuidMainFragment extends BaseFragment implements ViewsContainer.GuidMainView {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.bmapView)
    TextureMapView mMapView;
    @BindView(R.id.imgLocation)
    ImageView imgLocation;
    @BindView(R.id.tableLayout)
    TabLayout tabLayout;
    /**
     * Loading dialog opened in showChoice; within this file only getPoiList dismisses it.
     */
    QMUITipDialog tipDialog;
    BaiduMap mBaiduMap;
    /**
     * Current map centre. It starts at a fixed coordinate and is replaced by every list fit and by
     * taps on non-route rows; showChoice centres the map on it.
     */
    LatLng cenpt;
    Presenter presenter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    QMUIBottomSheet qmuiBottomSheet;
    /**
     * Holds the same pois list instance, so refilling pois in place and calling
     * notifyDataSetChanged is how the rows change.
     */
    RouteListAdapter adapter;
    /**
     * Rows of the bottom list and the points drawn on the map. In the routes tab it holds one
     * name-only entry per route. In every tab it is padded with blank-named entries up to three
     * rows, and taps on those blank rows are ignored.
     */
    List<Poi> pois = new ArrayList<>();
    /**
     * Routes from the last route response, index-aligned with the first entries of pois, so a row
     * tap at position p reads routes.get(p).
     */
    List<Route> routes = new ArrayList<>();
    /**
     * Tag of the selected tab, 0 to 7: 0 is attractions, 1 is routes, 2 to 7 are other point
     * types. Both the marker click handler and the row click handler branch on it.
     */
    int flag = 0;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.imgDirection)
    ImageView imgDirection;
    /**
     * Zoom used when jumping to the device location. getZoom overwrites it on every fit, so the
     * jump uses the zoom of the last fitted list, or 13 before any fit.
     */
    Float mapZoom = 13f;
    /**
     * 0 while the bottom list is hidden, 1 while it is shown; flipped by the llDown click.
     */
    int show = 0;
    /**
     * large and small record which marker style was drawn last, names shown above zoom 17 and
     * hidden below it. A settled zoom therefore redraws only when it lands on the other side of 17
     * from the last redraw.
     */
    int large = 0;
    int small = 0;
    LocationClient mLocClient;
    /**
     * Value passed to the constructor; it is read only when the fragment is destroyed, where it is
     * posted inside a MessageEvent.
     */
    int from;

    public GuidMainFragment(int form) {
        this.from = form;
    }

    @Override
    protected View onCreateView() {
        // The presenter must exist before any tab is selected, because tab selection calls into
        // it.
        presenter = new Presenter(this);
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_guide_main, null);
        // Binding has to happen before topbar, mMapView, tabLayout or recycler are touched below.
        ButterKnife.bind(this, root);
        topbar.setTitle("导览解说");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        topbar.addRightImageButton(R.mipmap.search, R.id.topbar_right_change_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragment(new SearchResultFragment());
            }
        });
        mBaiduMap = mMapView.getMap();
        // Fixed starting centre that showChoice uses until a list response refits the map.
        cenpt = new LatLng(30.228182, 120.118284);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the Integer position set in initTablayout. Tab 0 requests points with
                // typeKey 0, tab 1 requests routes, and tabs 2 to 7 request points with typeKey 1
                // to 6; every request carries enableKey 1. The reply arrives in getPoiList or
                // getRouteList.
                flag = (int) tab.getTag();
                Map<String, Object> params = new HashMap<>();
                switch (flag) {
                    case 0:
                        params.clear();
                        params.put("enableKey", 1);
                        params.put("typeKey", 0);
                        presenter.getPoiList(params);
                        break;
                    case 1:
                        params.clear();
                        params.put("enableKey", 1);
                        presenter.getRouteList(params);
                        break;
                    case 2:
                        params.clear();
                        params.put("enableKey", 1);
                        params.put("typeKey", 1);
                        presenter.getPoiList(params);
                        break;
                    case 3:
                        params.clear();
                        params.put("enableKey", 1);
                        params.put("typeKey", 2);
                        presenter.getPoiList(params);
                        break;
                    case 4:
                        params.clear();
                        params.put("enableKey", 1);
                        params.put("typeKey", 3);
                        presenter.getPoiList(params);
                        break;
                    case 5:
                        params.clear();
                        params.put("enableKey", 1);
                        params.put("typeKey", 4);
                        presenter.getPoiList(params);
                        break;
                    case 6:
                        params.clear();
                        params.put("enableKey", 1);
                        params.put("typeKey", 5);
                        presenter.getPoiList(params);
                        break;
                    case 7:
                        params.clear();
                        params.put("enableKey", 1);
                        params.put("typeKey", 6);
                        presenter.getPoiList(params);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        // Touches outside do not close it, and the key listener below returns true for every key,
        // not only back, so the dialog stays until code dismisses it.
        tipDialog.setCanceledOnTouchOutside(false);
        // 禁止返回键取消对话框
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // Turns on the my-location layer so the data set in the listener below is drawn on the
        // map.
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(getContext());
        // Receives fixes after the location button starts the client. The first non-null fix sets
        // the my-location data and animates the map to that point at mapZoom.
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                Log.d("ccc", "ccc");
                // A null fix, or a map view that is already gone, is ignored and the client keeps
                // running.
                if (location == null || mMapView == null) {
                    return;
                }
                // Stopping before the map update means one tap on the location button moves the
                // map once, even though the scan span below asks for a fix every 1000 ms.
                mLocClient.stop();
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);

                // 当前经纬度
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

                MapStatus.Builder builder = new MapStatus.Builder();
                // 移到当前的位置
                builder.target(ll).zoom(mapZoom);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }
        });
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true); // 打开gps

        // bd09ll is the latitude/longitude type the Baidu map draws in, so a fix can be placed on
        // it without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型

        // Interval in milliseconds between location requests; in practice the listener stops the
        // client after its first fix.
        option.setScanSpan(1000);

        mLocClient.setLocOption(option);


        // A marker opens a detail page only in the attractions tab. The marker is matched to a poi
        // by comparing the stored latitude and longitude strings with the marker position's
        // doubles turned into text, so a stored "30.25" matches but "30.250" does not. Every path
        // returns true, so the click is always consumed.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (flag == 0) {
                    for (int i = 0; i < pois.size(); i++) {
                        if (pois.get(i).getLatitude().equals("" + marker.getPosition().latitude) && pois.get(i).getLongitude().equals("" + marker.getPosition().longitude)) {
                            startFragment(new PoiDetailFragment(pois.get(i).getId()));
                            return true;
                        }
                    }
                }


                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Redraws the current pois when a settled zoom crosses 17: above it the markers carry
            // the name label, below it they do not, and exactly 17 changes nothing. Each branch
            // first clears every overlay on the map, route lines included. Because both flags
            // start at 0, the first settled status below 17 also triggers a redraw.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (mapStatus.zoom > 17 && large == 0) {
                    mBaiduMap.clear();
                    large = 1;
                    small = 0;
                    for (int i = 0; i < pois.size(); i++) {
                        Poi poi = pois.get(i);
                        // Entries whose latitude is null get no marker.
                        if (poi.getLatitude() == null) {
                            continue;
                        }

                        String url = poi.getResource() != null ? poi.getResource().getResource_url() : "url";
                        if (!url.startsWith("http")) {
                            url = "http://" + url;
                        }
                        Log.d("fff", url);
                        // The latitude and longitude strings are parsed to doubles; text that is
                        // not a number makes the Double constructor throw NumberFormatException.
                        LatLng point = new LatLng(new Double(poi.getLatitude()), new Double(poi.getLongitude()));
                        final View markerView = View.inflate(getActivity(), R.layout.item_poi_icon, null);
                        TextView textView = (TextView) markerView.findViewById(R.id.tvName);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(poi.getName());
                        final QMUIRadiusImageView qmuiRadiusImageView = (QMUIRadiusImageView) markerView.findViewById(R.id.radiusImageView);
                        // Picasso loads the image asynchronously, so the marker is built inside
                        // the callback. Only then does the inflated view hold the image when
                        // fromView renders it to an icon. Markers therefore appear one by one
                        // after the clear.
                        Picasso.with(getActivity())
                                .load(url)
                                .resize(100, 100)
                                .error(R.mipmap.background)
                                .placeholder(R.mipmap.background)
                                .into(qmuiRadiusImageView, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
                                                OverlayOptions markerOptions = new MarkerOptions()
                                                        .position(point)
                                                        .icon(markerIcon);
                                                mBaiduMap.addOverlay(markerOptions);
                                            }

                                            @Override
                                            public void onError() {
                                                // Falling through to onSuccess means the marker is
                                                // still added, showing the error drawable in place
                                                // of the image.
                                                onSuccess();
                                            }
                                        }
                                );
                    }
                } else if (mapStatus.zoom < 17 && small == 0) {
                    // Same redraw as the branch above, except that the name label is hidden.
                    mBaiduMap.clear();
                    small = 1;
                    large = 0;
                    for (int i = 0; i < pois.size(); i++) {
                        Poi poi = pois.get(i);
                        if (poi.getLatitude() == null) {
                            continue;
                        }

                        String url = poi.getResource() != null ? poi.getResource().getResource_url() : "url";
                        if (!url.startsWith("http")) {
                            url = "http://" + url;
                        }
                        Log.d("fff", url);
                        LatLng point = new LatLng(new Double(poi.getLatitude()), new Double(poi.getLongitude()));
                        final View markerView = View.inflate(getActivity(), R.layout.item_poi_icon, null);
                        TextView textView = (TextView) markerView.findViewById(R.id.tvName);
                        textView.setVisibility(View.GONE);
                        textView.setText(poi.getName());
                        final QMUIRadiusImageView qmuiRadiusImageView = (QMUIRadiusImageView) markerView.findViewById(R.id.radiusImageView);
                        Picasso.with(getActivity())
                                .load(url)
                                .resize(100, 100)
                                .error(R.mipmap.background)
                                .placeholder(R.mipmap.background)
                                .into(qmuiRadiusImageView, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
                                                OverlayOptions markerOptions = new MarkerOptions()
                                                        .position(point)
                                                        .icon(markerIcon);
                                                mBaiduMap.addOverlay(markerOptions);
                                            }

                                            @Override
                                            public void onError() {
                                                onSuccess();
                                            }
                                        }
                                );
                    }
                }
            }
        });
        View sheetView = View.inflate(getActivity(), R.layout.sheet_package3, null);
        qmuiBottomSheet = new QMUIBottomSheet(getActivity());
        qmuiBottomSheet.setContentView(sheetView);
        /*
        构建道路列表。。。。。
         */
        adapter = new RouteListAdapter(pois);
        // Type 1 is the setting used for point rows; getRouteList switches it to 0.
        adapter.setType(1);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Blank-named padding rows ignore taps.
                if (pois.get(position).getName().equals("")) {
                    return;
                }
                // Marks only the tapped row as selected and clears the mark on all others, writing
                // each entry back to its own index.
                for (int i = 0; i < pois.size(); i++) {
                    Poi poi = pois.get(i);
                    if (position == i) {
                        poi.setIsSelect(1);
                    } else {
                        poi.setIsSelect(0);
                    }
                    pois.set(i, poi);
                }
                adapter.notifyDataSetChanged();//刷新
                if (flag == 0) {//景点的点击事件
                    startFragment(new PoiDetailFragment(pois.get(position).getId()));
                } else if (flag == 1) {//路线的点击事件
                    // In the routes tab, row p is route p. The map is cleared, and only that
                    // route's stop markers and line are drawn and then fitted.
                    mMapView.getMap().clear();
                    List<Poi> poiList = routes.get(position).getPois();
                    /*
               构造路线。。。。。
                 */
                    //创建坐标点的集合
                    List<LatLng> points = new ArrayList<LatLng>();
                    // The maxima start at 0 and the minima at fixed seeds, not at the first stop,
                    // so a bound moves only when a stop lies beyond its seed. For example, stops
                    // at latitude 30.1 and 30.3 give minLat 30.1, maxLat 30.3 and a centre
                    // latitude of 30.2.
                    double maxLat = 0;
                    double maxLng = 0;
                    double minLat = 31.276804;
                    double minLng = 121.492846;
                    for (int i = 0; i < poiList.size(); i++) {
                        if (new Double(poiList.get(i).getLatitude()) > maxLat) {
                            maxLat = new Double(poiList.get(i).getLatitude());
                        }

                        if (new Double(poiList.get(i).getLongitude()) > maxLng) {
                            maxLng = new Double(poiList.get(i).getLongitude());
                        }

                        if (new Double(poiList.get(i).getLatitude()) < minLat) {
                            minLat = new Double(poiList.get(i).getLatitude());
                        }

                        if (new Double(poiList.get(i).getLongitude()) < minLng) {
                            minLng = new Double(poiList.get(i).getLongitude());
                        }
                        // Route stop markers use a fixed layout with no image load, so each is
                        // added at once rather than in a callback.
                        final View markerView = View.inflate(getActivity(), R.layout.item_route_icon, null);
                        //定义Maker坐标点
                        LatLng point = new LatLng(new Double(poiList.get(i).getLatitude()), new Double(poiList.get(i).getLongitude()));
                        //构建MarkerOption，用于在地图上添加Marker
                        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
                        OverlayOptions markerOptions = new MarkerOptions()
                                .position(point)
                                .icon(markerIcon);

                        //在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(markerOptions);
                        points.add(new LatLng(new Double(poiList.get(i).getLatitude()), new Double(poiList.get(i).getLongitude())));
                    }

                    // One solid line through the stops in list order, 10 pixels wide.
                    OverlayOptions ooPolyline = new PolylineOptions().width(10).color(ContextCompat.getColor(getContext(), R.color.colorBlue36)).points(points);
                    Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                    mPolyline.setDottedLine(false);

                    //获得地图中心点
                    double centerLat = (minLat + maxLat) / 2;
                    double centerLng = (minLng + maxLng) / 2;
                    // Besides returning the zoom, getZoom stores it in mapZoom for the location
                    // jump.
                    float zoom = getZoom(minLat, minLng, maxLat, maxLng);
                    cenpt = new LatLng(centerLat, centerLng);
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(zoom).build());
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                } else {//点击提示
                    // In any point tab other than attractions: clear the map, centre on the tapped
                    // point at zoom 13 and draw only its image marker.
                    mMapView.getMap().clear();
                    cenpt = new LatLng(new Double(pois.get(position).getLatitude()), new Double(pois.get(position).getLongitude()));
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(13f).build());
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                    /**
                     * 定义选中点的marker
                     */
                    String url = pois.get(position).getResource() != null ? pois.get(position).getResource().getResource_url() : "url";
                    if (!url.startsWith("http")) {
                        url = "http://" + url;
                    }
                    Log.d("fff", url);
                    final View itemView = View.inflate(getActivity(), R.layout.item_poi_icon, null);
                    final LatLng point = new LatLng(new Double(pois.get(position).getLatitude()), new Double(pois.get(position).getLongitude()));

                    QMUIRadiusImageView qmuiRadiusImageView = (QMUIRadiusImageView) itemView.findViewById(R.id.radiusImageView);

                    // Same load-then-add pattern as the zoom redraw: the marker is added from the
                    // callback, and onError reuses onSuccess.
                    Picasso.with(getActivity())
                            .load(url)
                            .resize(100, 100)
                            .error(R.mipmap.background)
                            .placeholder(R.mipmap.background)
                            .into(qmuiRadiusImageView, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(itemView);
                                            OverlayOptions option = new MarkerOptions()
                                                    .position(point)
                                                    .icon(bitmap);
                                            mBaiduMap.addOverlay(option);
                                        }

                                        @Override
                                        public void onError() {
                                            onSuccess();
                                        }
                                    }
                            );

                }

            }
        });
        // Runs showChoice now if the permissions are already granted; otherwise it asks for them,
        // and the answer comes back through onRequestPermissionsResult.
        GuidMainFragmentPermissionsDispatcher.showChoiceWithCheck(GuidMainFragment.this);
        return root;
    }

    /**
     * Binds ButterKnife onto itself; it declares no bound fields of its own.
     */
    class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds eight tabs tagged with their position, 0 to 7, matching the cases in onTabSelected.
     * Each tab uses the item_tab layout, with a title and a selector background for its icon.
     */
    private void initTablayout(TabLayout tabLayout) {
        for (int position = 0; position < 8; position++) {
            View view = View.inflate(getActivity(), R.layout.item_tab, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.llTab);
            final TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            ImageView imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
            switch (position) {
                case 0:
                    tvTitle.setText("景点");
                    imgIcon.setBackgroundResource(R.drawable.selector_tab_image0);
                    break;
                case 1:
                    tvTitle.setText("路线");
                    imgIcon.setBackgroundResource(R.drawable.selector_tab_image1);
                    break;
                case 2:
                    tvTitle.setText("停车场");
                    imgIcon.setBackgroundResource(R.drawable.selector_tab_image2);
                    break;
                case 3:
                    tvTitle.setText("服务亭");
                    imgIcon.setBackgroundResource(R.drawable.selector_tab_image3);

                    break;
                case 4:
                    tvTitle.setText("观光车");

                    imgIcon.setBackgroundResource(R.drawable.selector_tab_image4);

                    break;
                case 5:
                    tvTitle.setText("卫生间");

                    imgIcon.setBackgroundResource(R.drawable.selector_tab_image5);

                    break;
                case 6:
                    tvTitle.setText("游船码头");

                    imgIcon.setBackgroundResource(R.drawable.selector_tab_image6);

                    break;
                case 7:
                    tvTitle.setText("医院");

                    imgIcon.setBackgroundResource(R.drawable.selector_tab_image7);

                    break;
            }
            tabLayout.addTab(tabLayout.newTab().setTag(position).setCustomView(view));
        }
    }

    /**
     * Presenter callback for a point list. It closes the loading dialog, clears the map and
     * refills pois. A null or empty list gives three blank rows and leaves the map view as it was.
     * Otherwise each point gets an image marker, the map is fitted to all points, and blank rows
     * pad the list to three.
     */
    @Override
    public void getPoiList(PoiListRequest poiListRequest) {
        tipDialog.dismiss();
        mMapView.getMap().clear();
        pois.clear();
        List<Poi> poiList = poiListRequest.getPoiList();
        if (poiList == null || poiList.size() == 0) {
            for (int i = 0; i < 3; i++) {
                Poi poi = new Poi();
                poi.setName("");
                poi.setIsSelect(0);
                pois.add(poi);
            }

        } else {


            // Same seeded bounds as in the route row handler, here spanning every returned point.
            double maxLat = 0;
            double maxLng = 0;
            double minLat = 31.276804;
            double minLng = 121.492846;

            for (int i = 0; i < poiList.size(); i++) {
                Poi poi = poiList.get(i);
                poi.setIsSelect(0);
                pois.add(poi);
                if (new Double(poi.getLatitude()) > maxLat) {
                    maxLat = new Double(poi.getLatitude());
                }

                if (new Double(poi.getLongitude()) > maxLng) {
                    maxLng = new Double(poi.getLongitude());
                }

                if (new Double(poi.getLatitude()) < minLat) {
                    minLat = new Double(poi.getLatitude());
                }

                if (new Double(poi.getLongitude()) < minLng) {
                    minLng = new Double(poi.getLongitude());
                }


                // As in the zoom redraw, each marker appears only when its image load finishes, so
                // the fit below happens before the markers show.
                LatLng point = new LatLng(new Double(poi.getLatitude()), new Double(poi.getLongitude()));
                String url = poi.getResource() != null ? poi.getResource().getResource_url() : "url";
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                Log.d("fff", url);
                final View markerView = View.inflate(getActivity(), R.layout.item_poi_icon, null);
                TextView textView = (TextView) markerView.findViewById(R.id.tvName);
                textView.setVisibility(View.GONE);
                textView.setText(poi.getName());
                final QMUIRadiusImageView qmuiRadiusImageView = (QMUIRadiusImageView) markerView.findViewById(R.id.radiusImageView);
                Picasso.with(getActivity())
                        .load(url)
                        .resize(100, 100)
                        .error(R.mipmap.background)
                        .placeholder(R.mipmap.background)
                        .into(qmuiRadiusImageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
                                        OverlayOptions markerOptions = new MarkerOptions()
                                                .position(point)
                                                .icon(markerIcon);
                                        mBaiduMap.addOverlay(markerOptions);
                                    }

                                    @Override
                                    public void onError() {
                                        onSuccess();
                                    }
                                }
                        );
            }

            //获得地图中心点
            double centerLat = (minLat + maxLat) / 2;
            double centerLng = (minLng + maxLng) / 2;
            // Also sets mapZoom, so a later location jump uses this fit's zoom.
            float zoom = getZoom(minLat, minLng, maxLat, maxLng);
            cenpt = new LatLng(centerLat, centerLng);
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(zoom).build());
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            // The loop bound uses poiList's size, which does not change inside the loop. For
            // example, one point adds two padding rows and three or more add none.
            if (poiList.size() < 3) {
                for (int i = 0; i < 3 - poiList.size(); i++) {
                    Poi poi = new Poi();
                    poi.setName("");
                    poi.setIsSelect(0);
                    pois.add(poi);
                }
            }
        }
        // Rows are refreshed only after pois is fully rebuilt, so the adapter never sees a partial
        // list.
        adapter.setType(1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Presenter callback for routes. routes is refilled first so that row taps can index it, then
     * pois gets one name-only row per route. Every route's stop markers and line are drawn
     * together on one cleared map.
     */
    @Override
    public void getRouteList(RouteListRequest routeListRequest) {
        mMapView.getMap().clear();
        routes.clear();
        if (routeListRequest.getRouteList() != null) {
            routes.addAll(routeListRequest.getRouteList());
        }
        pois.clear();
        List<Route> routeList = routeListRequest.getRouteList();
        if (routeList == null || routeList.size() == 0) {
            for (int i = 0; i < 3; i++) {
                Poi poi = new Poi();
                poi.setName("");
                poi.setIsSelect(0);
                pois.add(poi);
            }
        } else {


            for (int i = 0; i < routeList.size(); i++) {
                Route route = routeList.get(i);
                Poi poi = new Poi();
                poi.setName(route.getName());
                poi.setIsSelect(0);
                pois.add(poi);
                //创建坐标点的集合
                List<Poi> poiList = route.getPois();
                List<LatLng> points = new ArrayList<LatLng>();
                // The bounds are reset for each route, so each fit covers only that route's stops.
                double maxLat = 0;
                double maxLng = 0;
                double minLat = 31.276804;
                double minLng = 121.492846;
                for (int j = 0; j < poiList.size(); j++) {
                    if (new Double(poiList.get(j).getLatitude()) > maxLat) {
                        maxLat = new Double(poiList.get(j).getLatitude());
                    }

                    if (new Double(poiList.get(j).getLongitude()) > maxLng) {
                        maxLng = new Double(poiList.get(j).getLongitude());
                    }

                    if (new Double(poiList.get(j).getLatitude()) < minLat) {
                        minLat = new Double(poiList.get(j).getLatitude());
                    }

                    if (new Double(poiList.get(j).getLongitude()) < minLng) {
                        minLng = new Double(poiList.get(j).getLongitude());
                    }
                    final View markerView = View.inflate(getActivity(), R.layout.item_route_icon, null);
                    //定义Maker坐标点
                    LatLng point = new LatLng(new Double(poiList.get(j).getLatitude()), new Double(poiList.get(j).getLongitude()));
                    //构建MarkerOption，用于在地图上添加Marker
                    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);
                    OverlayOptions markerOptions = new MarkerOptions()
                            .position(point)
                            .icon(markerIcon);

                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(markerOptions);
                    points.add(new LatLng(new Double(poiList.get(j).getLatitude()), new Double(poiList.get(j).getLongitude())));
                }

                OverlayOptions ooPolyline = new PolylineOptions().width(10).color(ContextCompat.getColor(getContext(), R.color.colorBlue36)).points(points);
                Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
                mPolyline.setDottedLine(false);

                //获得地图中心点
                double centerLat = (minLat + maxLat) / 2;
                double centerLng = (minLng + maxLng) / 2;
                float zoom = getZoom(minLat, minLng, maxLat, maxLng);
                cenpt = new LatLng(centerLat, centerLng);
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(zoom).build());
                // The map is refitted inside the loop, so the final view is the fit for the last
                // route in the list.
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }
            // Pads to three rows as in getPoiList; for example, two routes add one blank row,
            // which taps ignore.
            if (routeList.size() < 3) {
                for (int i = 0; i < 3 - routeList.size(); i++) {
                    Poi poi = new Poi();
                    poi.setName("");
                    poi.setIsSelect(0);
                    pois.add(poi);
                }
            }

        }
        // Type 0 is the setting used for route rows, in contrast to the 1 used for points.
        adapter.setType(0);
        adapter.notifyDataSetChanged();
    }


    /**
     * The map view is torn down first. Removing pending handler messages keeps the delayed tab
     * setup from running on a destroyed view. The location client is then stopped, and an event
     * carrying the constructor's value is posted.
     */
    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mLocClient.stop();
        EventBus.getDefault().post(new MessageEvent<Object>(from));
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    /**
     * The map view is passed each pause and resume alongside the fragment's own.
     */
    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * The location button starts the client, whose listener moves the map once and stops it again.
     * The llDown bar toggles the list: show 0 reveals it with the down arrow, and show 1 hides it
     * with the up arrow.
     */
    @OnClick({R.id.imgLocation, R.id.llDown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLocation:
                mLocClient.start();
                break;
            case R.id.llDown:
                switch (show) {
                    case 0:
                        imgDirection.setBackgroundResource(R.mipmap.down_blue);
                        recycler.setVisibility(View.VISIBLE);
                        show = 1;
                        break;
                    case 1:
                        imgDirection.setBackgroundResource(R.mipmap.up_blue);
                        recycler.setVisibility(View.GONE);
                        show = 0;
                        break;
                }
                break;
        }
    }

    /**
     * Handles the message sent 800 ms after showChoice. It builds the tabs, shows the bottom bar
     * with the up arrow while the list is still in the show-0 state, and selects tab 0. Tab
     * selection is what sends requests, so the first load starts only from here, once the loading
     * dialog is already open.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initTablayout(tabLayout);
            imgDirection.setBackgroundResource(R.mipmap.up_blue);
            llBottom.setVisibility(View.VISIBLE);
            tabLayout.getTabAt(0).select();

        }
    };

    /**
     * Runs once all three permissions are granted. It centres on cenpt at zoom 13, reveals the
     * location button, opens the loading dialog and schedules the tab setup through the handler.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showChoice() {
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(13).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        imgLocation.setVisibility(View.VISIBLE);
        tipDialog.show();
        handler.sendMessageDelayed(new Message(), 800);
    }

    /**
     * A refusal only shows a short toast; no handler message is sent, so the tabs are not built
     * and no list is requested.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    void denied() {
        ToastUtil.showShort("请给予权限");
    }

    /**
     * Same outcome as a plain refusal: a toast, with no tabs built and no list requested.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    void nerverAskAgain() {
        ToastUtil.showShort("请给予权限");
    }

    /**
     * Forwards the answer to the generated dispatcher, which then calls showChoice, denied or
     * nerverAskAgain depending on the grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GuidMainFragmentPermissionsDispatcher.onRequestPermissionsResult(GuidMainFragment.this, requestCode, grantResults);
    }

    /**
     * Chooses a zoom from the north-south span only: the distance is measured between the two
     * corners that share minLng, so longitude spread is ignored. The first table entry larger than
     * the span at index i gives 14 - i; if none is larger, the result is 13. For example, a span
     * of 120 first fits under 200 at index 2, giving 12 and a return value of 12.5, and any span
     * under 50 returns 14.5.
     */
    private float getZoom(double minLat, double minLng, double maxLat, double maxLng) {
        float returnZoom = 0f;
        Integer[] zoom = new Integer[]{50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        // LocationUtils.getDistance returns metres, so dividing by 1000 makes the value comparable
        // with the table entries.
        double distance = LocationUtils.getDistance(minLat, minLng, maxLat, minLng) / 1000;
        for (int i = 0; i < zoom.length; i++) {
            if (zoom[i] - distance > 0) {
                returnZoom = 18 - i - 4;
                break;
            }
            // Assigned on every pass that does not break, so it survives only when no entry
            // exceeds the span.
            returnZoom = 13;
        }
        mapZoom = new Float(returnZoom);
        // The half step is added to the stored field, and that field is returned, so the caller
        // and the location listener see the same value.
        mapZoom += 0.5f;
        return mapZoom;
    }
}
