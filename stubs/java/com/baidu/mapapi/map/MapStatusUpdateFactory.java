// Stand-in for Baidu Map SDK's MapStatusUpdateFactory: the status changes the code asks for.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    /** Moves to the given status; a part it leaves unset stays as it is. */
    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, MapView view) {
                LatLng target = status.target != null ? status.target : current.target;
                float zoom = Float.isNaN(status.zoom) ? current.zoom : status.zoom;
                return new MapStatus(target, zoom);
            }
        };
    }

    /** Centres on the bounds at the largest zoom that still shows all of them. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, MapView view) {
                return new MapStatus(bounds.getCenter(), view.zoomToFit(bounds));
            }
        };
    }

    public static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, MapView view) {
                return new MapStatus(current.target, current.zoom + amount);
            }
        };
    }
}
