/*
 * Wraps the map SDK's DistanceUtil.getDistance for two LatLng points.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class MapDistanceUtils {

    public static double distanceBetween(LatLng p1, LatLng p2) {
        return DistanceUtil.getDistance(p1, p2);
    }
}
