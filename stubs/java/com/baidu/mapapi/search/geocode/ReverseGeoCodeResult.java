// Stand-in for the Baidu map SDK's reverse geocoding result; only its AddressComponent is used.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {

    /**
     * The administrative parts of an address.
     */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }
}
