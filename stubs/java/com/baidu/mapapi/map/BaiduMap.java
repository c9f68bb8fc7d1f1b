// Stand-in for Baidu Map SDK's BaiduMap: the real one drives the native map engine; this keeps the map's status
// (centre and zoom), its overlays, its settings and its listeners, and has its MapView draw them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    MyLocationData myLocationData;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return 21f;
    }

    public float getMinZoomLevel() {
        return 4f;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus next = update.apply(status, view);
        float zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), next.zoom));
        status = new MapStatus(next.target, zoom);
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
        view.invalidate();
    }

    /** Moves to the new status (the stand-in does not animate). */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * The flag is only stored and nothing draws a traffic layer, whereas the SDK shows live
     * traffic on the map when this is enabled.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    /**
     * The flag is only stored and buildings are never drawn, unlike the SDK map.
     */
    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) added.add(addOverlay(o));
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    /** Takes every overlay off the map. */
    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Called back once the map view has been laid out (at once if it already is). */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) view.whenLaidOut(callback::onMapLoaded);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** A tap on a marker; returns whether a listener took it. */
    boolean markerTapped(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
