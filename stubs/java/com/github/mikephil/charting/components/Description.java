// Stand-in for MPAndroidChart 3.0.x's Description: the small text drawn in a chart's lower right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
