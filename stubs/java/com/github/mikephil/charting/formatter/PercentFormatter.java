// Stand-in for MPAndroidChart 3.0.x's PercentFormatter: a value with one decimal and a percent sign.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter, IAxisValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value) + " %";
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value) + " %";
    }
}
