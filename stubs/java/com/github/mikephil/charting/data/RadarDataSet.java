// Stand-in for MPAndroidChart 3.0.x's RadarDataSet: radar entries with their line and fill settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> {
    private int fillColor;
    private int fillAlpha = 85;
    private boolean drawFilled;

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
        fillColor = getColor();
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }
}
