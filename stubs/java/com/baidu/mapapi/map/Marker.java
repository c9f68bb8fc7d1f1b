// Stand-in for Baidu Map SDK's Marker: a picture at a point of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }
}
