// Stand-in for Baidu's overlayutil sample (OverlayManager): puts the overlays its subclass lists on the map, takes
// them off again, and zooms the map to show them all; the subclass answers marker and polyline taps.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    protected BaiduMap mBaiduMap;
    private final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /** The overlays to put on the map. */
    public abstract List<OverlayOptions> getOverlayOptions();

    /** Replaces the overlays this manager put on the map by the ones getOverlayOptions lists now. */
    public final void addToMap() {
        if (mBaiduMap == null) return;
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) overlays.addAll(mBaiduMap.addOverlays(options));
    }

    public final void removeFromMap() {
        for (Overlay overlay : overlays) overlay.remove();
        overlays.clear();
    }

    /** Moves and zooms the map so that every marker of this manager shows. */
    public void zoomToSpan() {
        if (mBaiduMap == null || overlays.isEmpty()) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                any = true;
            }
        }
        if (any) mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
