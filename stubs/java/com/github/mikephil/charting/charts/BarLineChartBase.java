// Stand-in for MPAndroidChart 3.0.x's BarLineChartBase: charts on an x axis and a left and right y axis. It maps
// values to the content area (the axis range the code sets, else the data's), draws grid lines and axis labels
// through the axes' formatters, shows at most the visible x range the code allows (scrolled by dragging) and
// leaves the data itself to BarChart, LineChart and CombinedChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    private float scaleX = 1f;
    private int maxVisibleValueCount = 100;
    /** The first x value shown, when not all the range fits. */
    private float viewStartX = Float.NaN;
    // The mapping worked out at the last draw.
    protected RectF mContent = new RectF();
    private float minX;
    private float rangeX = 1f;
    private float minLeft;
    private float rangeLeft = 1f;
    private float minRight;
    private float rangeRight = 1f;
    private float fullMinX;
    private float fullMaxX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Pinch zooming is not offered by this stand-in; dragging scrolls when not all the x range shows. */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * The limit is read again at every draw, when computeRanges works out the shown window, so it
     * holds whether it is set before or after the data; MPAndroidChart applies it to the data
     * present at the time of the call.
     */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Scales the view by the given factors (only the x factor is kept; the chart shows 1/scaleX of its range). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // MPAndroidChart zooms both axes about the point (x, y); this stub ignores scaleY and the
        // centre, multiplies the current x factor by the new one and never lets it drop below 1,
        // so the full x range is the widest view.
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        invalidate();
    }

    /** Half the room each entry needs beside its x value (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float labelSize = dp(xAxis.getTextSize());
        mContent.set(area);
        mContent.left += axisLeft.isEnabled() ? dp(36) : dp(8);
        mContent.right -= axisRight.isEnabled() ? dp(36) : dp(8);
        mContent.top += dp(12);
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                mContent.top += labelSize * 2f;
            } else {
                mContent.bottom -= labelSize * 2f;
            }
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) return;
        computeRanges();
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, axisLeft, minLeft, rangeLeft, true);
        drawYAxis(canvas, axisRight, minRight, rangeRight, false);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(mContent.left, area.top, mContent.right, mContent.bottom);
        drawEntries(canvas);
        canvas.restore();
    }

    private void computeRanges() {
        float pad = xPadding();
        fullMinX = xAxis.getAxisMinimum(mData.getXMin() - pad);
        fullMaxX = xAxis.getAxisMaximum(mData.getXMax() + pad);
        if (fullMaxX <= fullMinX) fullMaxX = fullMinX + 1f;
        float full = fullMaxX - fullMinX;
        float visible = Math.min(full, visibleXRangeMaximum) / scaleX;
        visible = Math.max(visible, Math.min(full, visibleXRangeMinimum));
        if (visible <= 0) visible = full;
        if (Float.isNaN(viewStartX)) viewStartX = fullMinX;
        viewStartX = Math.max(fullMinX, Math.min(viewStartX, fullMaxX - visible));
        minX = viewStartX;
        rangeX = visible;
        float[] left = yRange(axisLeft);
        minLeft = left[0];
        rangeLeft = left[1] - left[0];
        float[] right = yRange(axisRight);
        minRight = right[0];
        rangeRight = right[1] - right[0];
    }

    /** The y range of the data sets drawn against the axis (all of them if none is), widened by a tenth at the top. */
    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int pass = 0; pass < 2 && min == Float.MAX_VALUE; pass++) {
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                DataSet<? extends Entry> set = dataSet(i);
                if (set.getEntryCount() == 0) continue;
                if (pass == 0 && set.getAxisDependency() != axis.getAxisDependency()) continue;
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 1f;
        }
        // MPAndroidChart's YAxis by default leaves a tenth of the range free at each end and does
        // not pull the minimum down to zero; here zero is always inside the range and only the top
        // gets room, so values from 50 to 100 give an axis from 0 to 110.
        min = Math.min(0f, min);
        float spread = max - min;
        max += spread == 0 ? 1f : spread * 0.1f;
        min = axis.getAxisMinimum(min);
        max = axis.getAxisMaximum(max);
        if (max <= min) max = min + 1f;
        return new float[] {min, max};
    }

    protected float pixelX(float x) {
        return mContent.left + (x - minX) / rangeX * mContent.width();
    }

    protected float pixelY(float y, YAxis.AxisDependency dependency) {
        float min = dependency == YAxis.AxisDependency.RIGHT ? minRight : minLeft;
        float range = dependency == YAxis.AxisDependency.RIGHT ? rangeRight : rangeLeft;
        return mContent.bottom - (y - min) / range * mContent.height() * mPhaseY;
    }

    /** The width in pixels of the given span on the x axis. */
    protected float pixelWidth(float span) {
        return span / rangeX * mContent.width();
    }

    /** Whether values may be written beside the entries (not when more entries show than allowed). */
    protected boolean valuesAllowed() {
        // MPAndroidChart compares the data's total entry count with the maximum times the x zoom;
        // this stub counts only the entries whose x lies in the window now shown, and it still
        // allows values when the count equals the maximum.
        int shown = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = dataSet(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                float x = set.getEntryForIndex(j).getX();
                if (x >= minX && x <= minX + rangeX) shown++;
            }
        }
        return shown <= maxVisibleValueCount;
    }

    @Override
    protected void onDrag(float dx) {
        if (Float.isNaN(viewStartX) || mContent.width() <= 0 || rangeX >= fullMaxX - fullMinX) return;
        viewStartX -= dx / mContent.width() * rangeX;
        getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float range, boolean left) {
        if (!axis.isEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1) / 2f);
        float x = left ? mContent.left : mContent.right;
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        float step = labelStep(axis, range / Math.max(1, axis.getLabelCount() - 1));
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v = (float) Math.ceil(min / step) * step; v <= min + range + step / 1000f; v += step) {
            float y = mContent.bottom - (v - min) / range * mContent.height();
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            String label = axis.getValueFormatter().getFormattedValue(v, axis);
            canvas.drawText(label == null ? "" : label, left ? x - dp(4) : x + dp(4), y + dp(3), mTextPaint);
        }
    }

    /**
     * A round step near the given one (1, 2, 5 or 10 times a power of ten), not below the axis's granularity when
     * that is enabled.
     */
    private static float labelStep(AxisBase axis, float raw) {
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) return 1f;
        // MPAndroidChart rounds the raw step to one significant digit and so can step by 3 or 4
        // times a power of ten; here a raw step of 3.4 becomes 5, where the library would use 3.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        float step = (float) (nice * magnitude);
        if (axis.isGranularityEnabled()) step = Math.max(step, axis.getGranularity());
        return step;
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float axisY = top ? mContent.top : mContent.bottom;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1) / 2f);
        if (xAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
        float step = labelStep(xAxis, rangeX / Math.max(1, xAxis.getLabelCount()));
        // Leave out labels that would run into each other: no more than one label per 40dp.
        while (pixelWidth(step) < dp(40) && step < rangeX) step *= 2f;
        float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        float first = (float) Math.ceil((minX - offset) / step) * step + offset;
        mTextPaint.setTextSize(dp(xAxis.getTextSize()));
        mTextPaint.setColor(xAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = first; v <= minX + rangeX + step / 1000f; v += step) {
            float x = pixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
            if (label == null) continue;
            float y = top ? mContent.top - dp(4) : mContent.bottom + dp(xAxis.getTextSize()) + dp(2);
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            String[] lines = label.split("\n");
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], x, y + i * dp(xAxis.getTextSize()), mTextPaint);
            }
            canvas.restore();
        }
    }

    /** Draws the entries, mapped by pixelX and pixelY. */
    protected abstract void drawEntries(Canvas canvas);

    /** Draws each bar as a rectangle from zero to its value; firstIndex is the data sets' index in the chart data. */
    protected void drawBars(Canvas canvas, BarData data, int firstIndex) {
        if (data == null) return;
        boolean values = valuesAllowed();
        float half = pixelWidth(data.getBarWidth()) / 2f;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<BarEntry> set = data.getDataSetByIndex(i).asDataSet();
            float base = pixelY(0f, set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), set.getAxisDependency());
                RectF bar = new RectF(x - half, Math.min(y, base), x + half, Math.max(y, base));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, mPaint);
                mHits.add(new Hit(bar, e));
                if (values && set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e, firstIndex + i, x, bar.top - dp(3), j);
                }
            }
        }
    }

    /** Draws each line data set as a path through its entries, with a circle at each. */
    protected void drawLines(Canvas canvas, LineData data, int firstIndex) {
        if (data == null) return;
        boolean values = valuesAllowed();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            float firstX = 0f;
            float lastX = 0f;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), set.getAxisDependency());
                if (j == 0) {
                    line.moveTo(x, y);
                    firstX = x;
                } else {
                    line.lineTo(x, y);
                }
                lastX = x;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                float base = pixelY(0f, set.getAxisDependency());
                fill.lineTo(lastX, base);
                fill.lineTo(firstX, base);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);
            float radius = dp(4);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), set.getAxisDependency());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                mHits.add(new Hit(new RectF(x - radius * 3, y - radius * 3, x + radius * 3, y + radius * 3), e));
                if (values && set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e, firstIndex + i, x, y - radius - dp(3), j);
                }
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<? extends Entry> set, Entry e, int dataSetIndex, float x, float y,
            int entryIndex) {
        String text = valueText(set, e.getY(), e, dataSetIndex);
        if (text == null) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor(entryIndex));
        String[] lines = text.split("\n");
        for (int k = 0; k < lines.length; k++) {
            canvas.drawText(lines[k], x, y - (lines.length - 1 - k) * dp(set.getValueTextSize()), mTextPaint);
        }
    }

}
