// Stand-in for MPAndroidChart 3.0.x's IBarDataSet: the type bar data holds its data sets as (BarDataSet is one).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

public interface IBarDataSet {
    /** The data set itself, for the chart to draw. */
    DataSet<BarEntry> asDataSet();
}
