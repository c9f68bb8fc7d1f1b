// Stand-in for Baidu Map SDK's OnGetGeoCoderResultListener: receives the GeoCoder's answers.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
