// Stand-in for the Baidu map SDK class Overlay: what BaiduMap.addOverlay returns; keeps its options.
package com.baidu.mapapi.map;

public class Overlay {
    private final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    public OverlayOptions getOptions() {
        return options;
    }
}
