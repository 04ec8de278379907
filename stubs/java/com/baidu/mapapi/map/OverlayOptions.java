// Stand-in for the Baidu map SDK's OverlayOptions, the base of MarkerOptions and PolylineOptions.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
