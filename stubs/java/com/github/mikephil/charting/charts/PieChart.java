// Stand-in for MPAndroidChart 3.0.x's PieChart: a View that keeps its PieData and draws each slice as an arc, with
// the hole, the centre text and the slices' labels and values; a tap on a slice selects its entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * drawData fits a circle in the content area and gives each slice a sweep of y / sum * 360 *
 * mPhaseY, starting at the rotation angle. It keeps those angles in sliceStarts and sliceSweeps
 * for hitAt, which turns a tap into a distance and an angle from the centre and finds the slice
 * holding that angle. The transparent circle and the hole are painted over the slices, then the
 * slice labels and values, then the centre text.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private float entryLabelTextSize = 13f;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    // Where the pie was drawn at the last draw.
    private final RectF circle = new RectF();
    private float[] sliceStarts = new float[0];
    private float[] sliceSweeps = new float[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** The older name of setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** Turning by touch is not offered by this stand-in; the pie stays at its rotation angle. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null) continue;
            labels.add(label);
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float radius = Math.min(area.width(), area.height()) / 2f - dp(8);
        if (radius <= 0) return;
        circle.set(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius, area.centerY() + radius);
        float sum = mData.getYValueSum();
        int count = set.getEntryCount();
        sliceStarts = new float[count];
        sliceSweeps = new float[count];
        float angle = rotationAngle;
        float total = 360f * mPhaseY;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0 ? 0f : e.getY() / sum * total;
            sliceStarts[i] = angle;
            sliceSweeps[i] = sweep;
            float drawn = sweep > set.getSliceSpace() ? sweep - set.getSliceSpace() : sweep;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle + (sweep - drawn) / 2f, drawn, true, mPaint);
            angle += sweep;
        }
        float cx = circle.centerX();
        float cy = circle.centerY();
        if (transparentCircleRadiusPercent > holeRadiusPercent) {
            mPaint.setColor(transparentCircleColor);
            mPaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
        }
        float hole = radius * holeRadiusPercent / 100f;
        if (hole > 0) {
            mPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }
        for (int i = 0; i < count; i++) {
            drawSliceText(canvas, set, i, sum, radius, hole);
        }
        if (centerText.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(centerTextSize));
            mTextPaint.setColor(centerTextColor);
            // Only written line breaks split the centre text here; the library lays it out to fit
            // the hole and also wraps long lines.
            String[] lines = centerText.toString().split("\n");
            float lineHeight = dp(centerTextSize) * 1.2f;
            float y = cy - (lines.length - 1) * lineHeight / 2f + dp(centerTextSize) / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mTextPaint);
                y += lineHeight;
            }
        }
    }

    private void drawSliceText(Canvas canvas, PieDataSet set, int i, float sum, float radius, float hole) {
        PieEntry e = set.getEntryForIndex(i);
        double middle = Math.toRadians(sliceStarts[i] + sliceSweeps[i] / 2f);
        float cos = (float) Math.cos(middle);
        float sin = (float) Math.sin(middle);
        // The entry label sits inside its slice; the value beside it, or outside at the end of a line.
        float insideX = circle.centerX() + cos * (hole + radius) / 2f;
        float insideY = circle.centerY() + sin * (hole + radius) / 2f;
        float lineY = insideY;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (drawEntryLabels && e.getLabel() != null) {
            mTextPaint.setTextSize(dp(entryLabelTextSize));
            mTextPaint.setColor(Color.WHITE);
            canvas.drawText(e.getLabel(), insideX, lineY, mTextPaint);
            lineY += dp(entryLabelTextSize);
        }
        if (!set.isDrawValuesEnabled()) return;
        float value = usePercentValues && sum != 0 ? e.getY() / sum * 100f : e.getY();
        String text = valueText(set, value, e, 0);
        if (text == null) return;
        float x = insideX;
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            // The line runs out from inside the slice, then level, to the text.
            float from = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float at = radius * (1f + set.getValueLinePart1Length());
            x = circle.centerX() + cos * at;
            lineY = circle.centerY() + sin * at;
            float end = x + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(set.getValueLineColor());
            canvas.drawLine(circle.centerX() + cos * from, circle.centerY() + sin * from, x, lineY, mPaint);
            canvas.drawLine(x, lineY, end, lineY, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            x = end;
            mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        }
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor(i));
        for (String line : text.split("\n")) {
            canvas.drawText(line, x, lineY, mTextPaint);
            lineY += dp(set.getValueTextSize());
        }
    }

    @Override
    protected Hit hitAt(float x, float y) {
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float radius = circle.width() / 2f;
        if (distance > radius || distance < radius * holeRadiusPercent / 100f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < sliceStarts.length && i < set.getEntryCount(); i++) {
            float from = ((angle - sliceStarts[i]) % 360f + 360f) % 360f;
            if (from < sliceSweeps[i]) {
                PieEntry e = set.getEntryForIndex(i);
                return new Hit(new RectF(circle), e);
            }
        }
        return null;
    }
}
