// Stand-in for the Baidu map SDK class BitmapDescriptor: a marker icon; here just the resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
