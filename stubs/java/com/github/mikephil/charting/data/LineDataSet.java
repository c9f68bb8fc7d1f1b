// Stand-in for MPAndroidChart 3.0.x's LineDataSet: entries joined by a line, with the circle and fill settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private int circleColor = android.graphics.Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private int fillColor = android.graphics.Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /**
     * Has no index, unlike the library's getCircleColor(int), which reads from a colour list.
     */
    public int getCircleColor() {
        return circleColor;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }
}
