// Stand-in for MPAndroidChart 3.0.x's BarDataSet: bar entries with their colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public DataSet<BarEntry> asDataSet() {
        return this;
    }
}
