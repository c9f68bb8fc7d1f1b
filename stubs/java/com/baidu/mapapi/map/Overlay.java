// Stand-in for Baidu Map SDK's Overlay: something shown on the map, with the extra data the code gave it.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** Takes the overlay off its map. */
    public void remove() {
        if (map != null) map.removeOverlay(this);
        map = null;
    }
}
