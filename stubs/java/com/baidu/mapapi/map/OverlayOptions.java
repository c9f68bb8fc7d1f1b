// Stand-in for Baidu Map SDK's OverlayOptions: the description of an overlay that BaiduMap.addOverlay makes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** The overlay this describes. */
    abstract Overlay newOverlay();
}
