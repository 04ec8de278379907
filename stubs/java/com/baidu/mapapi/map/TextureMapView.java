// Stand-in for the Baidu map SDK's TextureMapView: a plain view that draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holds the BaiduMap that keeps the overlays, the map status and the listeners.
 */
public class TextureMapView extends View {

    private final BaiduMap map = new BaiduMap();

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always the same BaiduMap.
     */
    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * This does nothing here. The Baidu view releases its map on destroy.
     */
    public void onDestroy() {
    }
}
