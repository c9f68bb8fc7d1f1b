// Stand-in for MPAndroidChart 3.0.x's RadarEntry: one value on a radar axis.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}
