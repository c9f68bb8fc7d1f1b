// Stand-in for MPAndroidChart 3.0.x's PieDataSet: slices with their colours, spacing and label placement.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private float sliceSpace;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private int valueLineColor = android.graphics.Color.BLACK;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    /** Where the line to an outside value starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercentage = percent;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    /** The length of the line's first, outward part, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    /** The length of the line's second, level part, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }
}
