// Stand-in for the Baidu location SDK's LocationClientOption; the stand-in client needs none of it.
package com.baidu.location;

/**
 * GPS use, coordinate type and scan span do not apply to the stand-in LocationClient.
 */
public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
