// Stand-in for MPAndroidChart 3.0.x's CombinedData: bar data and line data shown in one chart; it lists the
// data sets of both, so the axis range covers them all.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super(new ArrayList<DataSet<? extends Entry>>());
    }

    public void setData(BarData data) {
        barData = data;
        collect();
    }

    public void setData(LineData data) {
        lineData = data;
        collect();
    }

    private void collect() {
        mDataSets.clear();
        if (barData != null) for (IBarDataSet set : barData.getDataSets()) mDataSets.add(set.asDataSet());
        if (lineData != null) mDataSets.addAll(lineData.getDataSets());
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    @Override
    public DataSet<? extends Entry> asDataSet(DataSet<? extends Entry> element) {
        return element;
    }
}
