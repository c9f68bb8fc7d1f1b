// Stand-in for Baidu Map SDK's MarkerOptions: where a marker goes, its picture and its extra data.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay newOverlay() {
        if (position == null) throw new IllegalArgumentException("when you add marker, you must set the position");
        // Only the position, icon and extra data reach the marker, because this stub keeps no
        // other marker option of the SDK.
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        marker.extraInfo = extraInfo;
        return marker;
    }
}
