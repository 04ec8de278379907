package fragment.admin;

import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import bean.MessageEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.xiyoukeji.westlake.R;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择位置: the place is the centre of the map, which the user moves under the pin. "确定" posts its
 * address parts (flag 0) to the address and profile editors and goes back. No geocoder names the
 * point, so the parts hold what is known of it: province and city stay empty and the district is
 * its coordinates ("lat,lng").
 */
public class MapLocationFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mapview)
    TextureMapView mapview;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    // The app's maps start at the West Lake (StayMapFragment).
    LatLng target = new LatLng(30.228182, 120.118284);

    @Override
    protected View onCreateView() {
        View view = View.inflate(getActivity(), R.layout.fragment_map_location, null);
        ButterKnife.bind(this, view);

        topbar.setTitle("选择位置");
        topbar.addLeftImageButton(R.mipmap.back_white, R.id.topbar_left_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        topbar.addRightTextButton("确定", R.id.topbar_right_change_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
                component.province = "";
                component.city = "";
                // Six-decimal "lat,lng" text goes where a district name would go. Province and
                // city are empty strings, not null.
                component.district = point();
                // The order list skips this event because it reacts to flag 0 only when no object
                // is attached.
                EventBus.getDefault().post(new MessageEvent<>(0, component));
                popBackStack();
            }
        });

        BaiduMap map = mapview.getMap();
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only a finished move updates target. 确定 during a drag posts the last settled
                // centre, and before any move it posts the start point.
                target = mapStatus.target;
                tvLocation.setText(point());
            }
        });
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(15).build()));
        return view;
    }

    private String point() {
        // Six decimals, rounded: 30.2281824 gives "30.228182", so the start point reads
        // "30.228182,120.118284".
        DecimalFormat format = new DecimalFormat("0.000000");
        return format.format(target.latitude) + "," + format.format(target.longitude);
    }

    @Override
    public void onResume() {
        // The map view needs each lifecycle call passed on to it.
        mapview.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapview.onDestroy();
        super.onDestroy();
    }
}
