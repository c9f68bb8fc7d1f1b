// Stand-in for Baidu Map SDK's UiSettings: which gestures the map takes (the stand-in map only takes taps).
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean overlookingGesturesEnabled = true;

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }
}
