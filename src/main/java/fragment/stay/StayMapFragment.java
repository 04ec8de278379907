/*
 * Shows stays as photo markers on a Baidu map and can centre the map on the device's location.
 * Once the permission dispatcher confirms three permissions, showChoice sets a fixed starting view
 * and shows a loading dialog that cannot be cancelled. Half a second later, handler asks Presenter
 * for the stays. getStayList closes the dialog, adds one marker per stay once its image has
 * loaded, and fits the centre and zoom to the stays' bounds. Tapping imgLocation starts
 * mLocClient, whose listener stops it after the first fix and moves the map there at mapZoom, the
 * zoom getZoom last computed.
 */
package fragment.stay;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import bean.Stay;
import bean.StayRequest;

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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.squareup.picasso.Picasso;
import com.xiyoukeji.westlake.R;

import java.util.HashMap;
import java.util.List;

import mvp.Presenter;
import mvp.ViewsContainer;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import utils.LocationUtils;

@RuntimePermissions
public class StayMapFragment extends BaseFragment implements ViewsContainer.StayMapView {
    @BindView(R.id.qmuiBar)
    QMUITopBar qmuiBar;
    @BindView(R.id.mapview)
    TextureMapView mapview;
    @BindView(R.id.imgLocation)
    ImageView imgLocation;

    BaiduMap mBaiduMap;
    /**
     * Created and configured in onCreateView, but started only from imgLocation taps.
     */
    LocationClient mLocClient;
    QMUITipDialog tipDialog;
    Presenter presenter;

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_stay_map, null);
        ButterKnife.bind(this, view);

        mBaiduMap = mapview.getMap();

        qmuiBar.setTitle("民宿地图");
        qmuiBar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });

        presenter = new Presenter(this);

        // Fixed starting centre that showChoice uses before any stays arrive.
        cenpt = new LatLng(30.228182, 120.118284);
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        tipDialog.setCanceledOnTouchOutside(false);
        // Because every key is consumed, back included, and outside touches don't cancel, the
        // dismiss in getStayList is the only place in this class that closes the dialog.
        tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;
            }
        });

        mBaiduMap.setMyLocationEnabled(true);
        // 开启定位
        mLocClient = new LocationClient(getContext());
        LocationClientOption option;

        mLocClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.d("ccc", "ccc");
                // A null fix is ignored, and so is a fix that arrives after unbinding has set
                // mapview to null.
                if (bdLocation == null) {
                    return;
                }
                if (mapview == null) {
                    return;
                }
                // Stopping on the first usable fix turns the 1000 ms scan span into a single
                // reading per tap of imgLocation.
                mLocClient.stop();

                //构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                //设置定位数据
                mBaiduMap.setMyLocationData(locData);
                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // mapZoom is the zoom of the last stay list fit, or that of showChoice before one.
                builder.target(ll).zoom(mapZoom);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });

        option = new LocationClientOption();
        option.setOpenGps(true);

        // 设置坐标类型
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);

        // Runs showChoice now if the permissions are already held; otherwise it runs after the
        // user grants them, through onRequestPermissionsResult.
        StayMapFragmentPermissionsDispatcher.showChoiceWithCheck(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Frees the map view and stops location updates before the base class tears down.
        mapview.onDestroy();
        mLocClient.stop();
        super.onDestroy();
    }

    LatLng cenpt;
    /**
     * Starts at 13 and is overwritten with the result of every getZoom call.
     */
    Float mapZoom = 13f;

    /**
     * Entered only with all three permissions granted. It is the only place that makes imgLocation
     * visible and the only path that starts the stay request.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showChoice() {
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(13).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        imgLocation.setVisibility(View.VISIBLE);
        tipDialog.show();
        // The empty Message carries no data; handler only needs the callback, which comes 500 ms
        // later.
        handler.sendMessageDelayed(new Message(), 500);
    }

    /**
     * Both refusal paths only show the same toast, and no stays are requested.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    void denied() {
        ToastUtil.showShort("请给予权限");
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION})
    void nerverAskAgain() {
        ToastUtil.showShort("请给予权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        StayMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public void onPause() {
        // The map view follows the fragment's pause and resume only through these forwarded calls.
        mapview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapview.onResume();
        super.onResume();
    }

    /**
     * Any message triggers a stay request with an empty parameter map and flag 1, the map-request
     * value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HashMap map = new HashMap();
            //0:网络请求，1：地图请求
            presenter.getStayList(map, 1);
        }
    };

    @Override
    public void getStayList(StayRequest stayRequest) {
        // The dialog is dismissed before the empty check, so it closes even when there is nothing
        // to show.
        tipDialog.dismiss();

        List<Stay> list = stayRequest.getStayList();
        // Without stays the map keeps the starting centre of showChoice.
        if (list.size() == 0) {
            return;
        }

        //定义最大点的经纬度
        double maxLatitude = 0, maxLongitude = 0;
        //定义最小点的经纬度
        double minLatitude = 90, minLongitude = 180;
        //根据标注点的坐标，设置地图中心点
        double centerLatitude;
        double centerLongitude;
        // Max bounds start at 0 and min bounds at 90 and 180, so for stays with positive
        // coordinates within those ranges the first stay sets all four. Each stay both widens the
        // bounds and gets its own marker.
        for (int i = 0; i < list.size(); i++) {
            Stay stay = list.get(i);
            //定义最大点的经纬度
            if (new Double(stay.getLatitude()) > maxLatitude) {
                maxLatitude = new Double(stay.getLatitude());
            }
            if (new Double(stay.getLongitude()) > maxLongitude) {
                maxLongitude = new Double(stay.getLongitude());
            }
            //定义最小点的经纬度
            if (new Double(stay.getLatitude()) < minLatitude) {
                minLatitude = new Double(stay.getLatitude());
            }
            if (new Double(stay.getLongitude()) < minLongitude) {
                minLongitude = new Double(stay.getLongitude());
            }
            final LatLng point = new LatLng(new Double(stay.getLatitude()), new Double(stay.getLongitude()));

            // The first resource's URL is used; with no resources, the literal string url is
            // loaded after the same prefixing.
            String resource_url = "url";
            if (stay.getResource() != null && stay.getResource().size() > 0) {
                resource_url = stay.getResource().get(0).getResource_url();
            }
            if (!resource_url.startsWith("http")) {
                resource_url = "http://" + resource_url;
            }
            Log.d("fff", resource_url);
            // A fresh marker view is made for each stay. The callback captures it and turns it
            // into a bitmap only after the image has been placed, so the marker shows both the
            // picture and the name.
            final View view = View.inflate(getActivity(), R.layout.item_poi_icon, null);

            TextView textView = (TextView) view.findViewById(R.id.tvName);
            textView.setText(stay.getName());
            QMUIRadiusImageView qmuiRadiusImageView = (QMUIRadiusImageView) view.findViewById(R.id.radiusImageView);

            Picasso.with(getActivity()).load(resource_url)
                    .resize(400, 400)
                    .error(R.mipmap.background)
                    .placeholder(R.mipmap.background)
                    .into(qmuiRadiusImageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // fromView takes a snapshot of the view at this moment, which is why
                            // the marker is built inside the image callback.
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromView(view);
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap);
                            //流程：view布局，转换成BitmapDescriptor，然后添加到OverlayOptions，再添加到mBaiduMap
                            mBaiduMap.addOverlay(option);
                        }

                        @Override
                        public void onError() {
                            // The marker shows the error image instead.
                            onSuccess();
                        }
                    });
        }
        // Markers arrive later as their images load, but the camera is fitted now: the centre is
        // the midpoint of the bounds and the zoom comes from getZoom.
        centerLatitude = (minLatitude + maxLatitude) / 2;
        centerLongitude = (minLongitude + maxLongitude) / 2;
        //计算缩放比例
        float zoom = getZoom(minLatitude, minLongitude, maxLatitude, maxLongitude);
        // This local cenpt shadows the field, so the starting centre used by showChoice stays
        // unchanged.
        LatLng cenpt = new LatLng(centerLatitude, centerLongitude);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(zoom).build());
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @OnClick(R.id.imgLocation)
    public void onViewClicked() {
        // Each tap starts one reading; the listener stops the client again after the first fix.
        mLocClient.start();
    }

    /**
     * Measures only the north-south spread, because both points use minLng, so the longitude range
     * has no effect. The getDistance result divided by 1000 is checked against the thresholds in
     * order, and the first larger one, at index i, gives zoom 13 - i plus 0.5. Example: a quotient
     * of 3 hits index 0 and gives 13.5; 120 first falls below 200 at index 2 and gives 11.5; a
     * quotient past every entry keeps 13 and gives 13.5.
     */
    private float getZoom(double minLat, double minLng, double maxLat, double maxLng) {
        Integer[] zoom = new Integer[]{50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        double distance = LocationUtils.getDistance(minLat, minLng, maxLat, minLng) / 1000;
        int returnZoom = 13;
        for (int i = 0; i < zoom.length; i++) {
            if ((zoom[i] - distance) > 0) {
                returnZoom = 18 - i - 5;
                break;
            }
        }
        mapZoom = new Float(returnZoom) + 0.5f;
        return mapZoom;
    }
}
