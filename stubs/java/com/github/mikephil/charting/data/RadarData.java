// Stand-in for MPAndroidChart 3.0.x's RadarData: the radar data sets drawn over each other.
package com.github.mikephil.charting.data;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(RadarDataSet... dataSets) {
        super(listOf(dataSets));
    }

    @Override
    public DataSet<? extends Entry> asDataSet(RadarDataSet element) {
        return element;
    }
}
