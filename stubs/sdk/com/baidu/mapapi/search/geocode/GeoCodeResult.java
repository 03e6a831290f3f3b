// Stand-in for the Baidu search SDK class GeoCodeResult: a forward geocoding answer (never produced here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
