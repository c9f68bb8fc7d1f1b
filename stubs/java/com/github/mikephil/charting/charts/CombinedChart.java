// Stand-in for MPAndroidChart 3.0.x's CombinedChart: a View that keeps CombinedData and draws its bars, then its lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

/**
 * Draws the bar data, then the line data, numbering the line sets after the bar sets.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPadding() {
        return mData != null && mData.getBarData() != null ? mData.getBarData().getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        int bars = mData.getBarData() == null ? 0 : mData.getBarData().getDataSetCount();
        drawBars(canvas, mData.getBarData(), 0);
        drawLines(canvas, mData.getLineData(), bars);
    }
}
