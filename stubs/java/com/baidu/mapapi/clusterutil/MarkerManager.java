// Stand-in for Baidu's clusterutil sample (MarkerManager): groups of markers that a ClusterManager puts on a map.
package com.baidu.mapapi.clusterutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Each Collection keeps the markers it added, so clear removes only those from the map; unlike the
 * clusterutil MarkerManager, this stub takes no marker clicks.
 */
public class MarkerManager {
    private final BaiduMap map;

    public MarkerManager(BaiduMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    public class Collection {
        private final List<Marker> markers = new ArrayList<>();

        public Marker addMarker(MarkerOptions options) {
            Marker marker = (Marker) map.addOverlay(options);
            markers.add(marker);
            return marker;
        }

        public void clear() {
            for (Marker marker : markers) marker.remove();
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return Collections.unmodifiableList(markers);
        }
    }
}
