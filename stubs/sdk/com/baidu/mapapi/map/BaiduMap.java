// Stand-in for the Baidu map SDK class BaiduMap: draws nothing; keeps the map centre and
// the overlays it is given, readable through getters so a test can check them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private LatLng center;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            center = update.target;
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        overlays.add(options);
        return new Overlay();
    }

    public void clear() {
        overlays.clear();
    }

    public LatLng getCenter() {
        return center;
    }

    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }
}
