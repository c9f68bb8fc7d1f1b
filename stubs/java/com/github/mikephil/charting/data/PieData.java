// Stand-in for MPAndroidChart 3.0.x's PieData: the one data set of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(listOf(new PieDataSet[] {dataSet}));
    }

    @Override
    public DataSet<? extends Entry> asDataSet(PieDataSet element) {
        return element;
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : getDataSet().getValues()) sum += e.getY();
        return sum;
    }
}
