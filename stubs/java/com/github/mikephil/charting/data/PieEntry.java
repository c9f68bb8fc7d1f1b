// Stand-in for MPAndroidChart 3.0.x's PieEntry: a slice value with its label (the value is kept as y).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) {
        super(0f, value);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
