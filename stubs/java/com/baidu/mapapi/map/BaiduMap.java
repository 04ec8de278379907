// Stand-in for the Baidu map SDK's BaiduMap: keeps overlays, map status, location data and listeners.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that draws nothing. Status changes (setMapStatus, animateMapStatus) reach the
 * OnMapStatusChangeListener as start and finish, posted to the main looper. A test delivers a
 * marker tap with performMarkerClick and reads the state with getOverlays, getMapStatus,
 * getLocationData and isMyLocationEnabled.
 */
public class BaiduMap {

    private final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus mapStatus;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
        final MapStatus status = mapStatus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapStatusChangeListener != null) {
                    mapStatusChangeListener.onMapStatusChangeStart(status);
                    mapStatusChangeListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /**
     * This is the same as setMapStatus here, with no animation and no onMapStatusChange calls. The
     * Baidu map makes those calls while it moves.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * Adds a Marker (from MarkerOptions) or a Polyline (from PolylineOptions) and returns it.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /**
     * The overlays in the order they were added since the last clear().
     */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }

    /**
     * Delivers a tap on the marker to the OnMarkerClickListener, as a user's tap would; false when
     * none is set.
     */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
