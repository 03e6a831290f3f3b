// Stand-in for the Baidu map SDK class BitmapDescriptorFactory: makes a BitmapDescriptor from a resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
