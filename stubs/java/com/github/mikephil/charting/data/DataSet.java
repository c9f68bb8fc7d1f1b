// Stand-in for MPAndroidChart 3.0.x's DataSet: a labelled list of entries with the colours and value
// drawing settings the charts read when they draw it.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> valueColors = new ArrayList<>();
    private float valueTextSize = 10f;
    private boolean drawValues = true;
    private IValueFormatter valueFormatter;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }

    public String getLabel() {
        return label;
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getY());
        return max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getX());
        return max;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        // Copies the list; MPAndroidChart keeps the caller's list itself, so later changes to it
        // reach the chart there but not here.
        this.colors = new ArrayList<>(colors);
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        // An empty colour list gives gray here; in MPAndroidChart the modulo by zero throws.
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    public void setValueTextColor(int color) {
        valueColors.clear();
        valueColors.add(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        valueColors = new ArrayList<>(colors);
    }

    public int getValueTextColor(int index) {
        return valueColors.isEmpty() ? Color.BLACK : valueColors.get(index % valueColors.size());
    }

    public void setValueTextSize(float size) {
        // Kept as given; MPAndroidChart converts the dp size to pixels when it is set.
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
