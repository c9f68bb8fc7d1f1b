// Stand-in for Baidu Map SDK's ReverseGeoCodeOption: the point a reverse geocoding asks about.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
