// Stand-in for Baidu's clusterutil sample (ClusterManager): keeps the items, gathers those that lie within about
// 80 dp of each other at the map's zoom into clusters (a grid over Web Mercator coordinates), puts one marker per
// cluster or single item on the map - a cluster as a circle with its size - clusters again when the zoom changes,
// and hands marker taps to the cluster or item click listener.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.clusterutil.MarkerManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final float CELL_DP = 80f;

    private final Context context;
    private final BaiduMap map;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, StaticCluster> shownClusters = new HashMap<>();
    private final Map<Marker, T> shownItems = new HashMap<>();
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;
    private float clusteredZoom = Float.NaN;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
        MarkerManager manager = new MarkerManager(map);
        markers = manager.newCollection();
        clusterMarkers = manager.newCollection();
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /** Gathers the items into clusters at the map's zoom and shows them in place of the markers shown before. */
    public void cluster() {
        // Clusters and swaps the markers at once on the calling thread, while the clusterutil
        // library clusters in a background task and renders the result afterwards.
        MapStatus status = map.getMapStatus();
        clusteredZoom = status.zoom;
        double cell = CELL_DP * context.getResources().getDisplayMetrics().density
                / (256 * context.getResources().getDisplayMetrics().density * Math.pow(2, status.zoom));
        Map<String, StaticCluster> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            String key = (long) Math.floor(mercatorX(p.longitude) / cell) + ":" + (long) Math.floor(mercatorY(p.latitude) / cell);
            StaticCluster c = cells.get(key);
            if (c == null) {
                c = new StaticCluster();
                cells.put(key, c);
            }
            c.items.add(item);
        }
        markers.clear();
        clusterMarkers.clear();
        shownClusters.clear();
        shownItems.clear();
        for (StaticCluster c : cells.values()) {
            if (c.getSize() == 1) {
                T item = c.items.get(0);
                Marker marker = markers.addMarker(new MarkerOptions().position(item.getPosition())
                        .icon(item.getBitmapDescriptor()));
                shownItems.put(marker, item);
            } else {
                Marker marker = clusterMarkers.addMarker(new MarkerOptions().position(c.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(clusterIcon(c.getSize()))));
                shownClusters.put(marker, c);
            }
        }
    }

    private Bitmap clusterIcon(int size) {
        float density = context.getResources().getDisplayMetrics().density;
        int d = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0, 153, 204));
        canvas.drawCircle(d / 2f, d / 2f, d / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(size), d / 2f, d / 2f + 5 * density, paint);
        return bitmap;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /** Clusters again when the zoom has changed since the last clustering. */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (!Float.isNaN(clusteredZoom) && status.zoom != clusteredZoom) cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster c = shownClusters.get(marker);
        if (c != null) return clusterClickListener != null && clusterClickListener.onClusterClick(c);
        T item = shownItems.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }

    /** A cluster of the items of one grid cell, placed at their average position. */
    private class StaticCluster implements Cluster<T> {
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
