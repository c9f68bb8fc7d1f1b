// Stand-in for MPAndroidChart 3.0.x's LineData: the line data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(listOf(dataSets));
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }

    @Override
    public DataSet<? extends Entry> asDataSet(LineDataSet element) {
        return element;
    }
}
