// Stand-in for the Baidu map SDK class OverlayOptions: the description of something put on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
