// Stand-in for Baidu's clusterutil sample (Cluster): items lying close together at the current zoom, shown as one.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
