// Stand-in for the Baidu search SDK class ReverseGeoCodeResult: a reverse geocoding answer.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private String address;

    public String getAddress() {
        return address;
    }
}
