// Stand-in for MPAndroidChart 3.0.x's ChartData: the data sets one chart shows, and the settings that
// apply to all of them at once.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected List<T> mDataSets;

    protected ChartData(List<T> dataSets) {
        // A null list becomes an empty one here; MPAndroidChart stores the null as given.
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    /** The data set behind one element of the list (bar data keeps them under their interface type). */
    public abstract DataSet<? extends Entry> asDataSet(T element);

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T s : mDataSets) count += asDataSet(s).getEntryCount();
        return count;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T s : mDataSets) asDataSet(s).setValueFormatter(formatter);
    }

    public void setValueTextColor(int color) {
        for (T s : mDataSets) asDataSet(s).setValueTextColor(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        for (T s : mDataSets) asDataSet(s).setValueTextColors(colors);
    }

    public void setValueTextSize(float size) {
        for (T s : mDataSets) asDataSet(s).setValueTextSize(size);
    }

    public void setDrawValues(boolean enabled) {
        for (T s : mDataSets) asDataSet(s).setDrawValues(enabled);
    }

    /**
     * Worked out from the entries on each call, giving 0 when none has entries; MPAndroidChart
     * caches the range and updates it only on notifyDataChanged.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T s : mDataSets) if (asDataSet(s).getEntryCount() > 0) min = Math.min(min, asDataSet(s).getYMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T s : mDataSets) if (asDataSet(s).getEntryCount() > 0) max = Math.max(max, asDataSet(s).getYMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T s : mDataSets) if (asDataSet(s).getEntryCount() > 0) min = Math.min(min, asDataSet(s).getXMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T s : mDataSets) if (asDataSet(s).getEntryCount() > 0) max = Math.max(max, asDataSet(s).getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    protected static <S> List<S> listOf(S[] sets) {
        List<S> list = new ArrayList<>();
        if (sets != null) for (S s : sets) list.add(s);
        return list;
    }
}
