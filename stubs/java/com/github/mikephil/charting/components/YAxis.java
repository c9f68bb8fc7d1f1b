// Stand-in for MPAndroidChart 3.0.x's YAxis: a vertical axis (left or right) that data sets are drawn against.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
