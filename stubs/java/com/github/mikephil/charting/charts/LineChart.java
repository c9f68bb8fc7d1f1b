// Stand-in for MPAndroidChart 3.0.x's LineChart: a View that keeps its LineData and draws each set as a path.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        drawLines(canvas, mData, 0);
    }
}
