// Stand-in for Baidu Map SDK's MapStatusUpdate: a change of the map status, applied to the status the map has.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    /** The status after this change, for a map in the given view that now has the given status. */
    abstract MapStatus apply(MapStatus current, MapView view);
}
