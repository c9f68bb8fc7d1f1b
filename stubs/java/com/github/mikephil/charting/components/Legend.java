// Stand-in for MPAndroidChart 3.0.x's Legend: whether and where the chart lists its data set labels and colours.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    /**
     * Only five of the library's positions are listed here; MPAndroidChart also has values such as
     * RIGHT_OF_CHART_CENTER and PIECHART_CENTER, which code built on this stub cannot name.
     */
    public enum LegendPosition {
        RIGHT_OF_CHART, LEFT_OF_CHART, LEFT_OF_CHART_CENTER, BELOW_CHART_LEFT, ABOVE_CHART_LEFT
    }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean wordWrap;
    private float maxSizePercent = 95f;

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    /** The older single setting; it is kept as the two alignments and the orientation it stands for. */
    public void setPosition(LegendPosition position) {
        switch (position) {
            case RIGHT_OF_CHART:
                setHorizontalAlignment(LegendHorizontalAlignment.RIGHT);
                setVerticalAlignment(LegendVerticalAlignment.TOP);
                setOrientation(LegendOrientation.VERTICAL);
                break;
            case LEFT_OF_CHART:
                setHorizontalAlignment(LegendHorizontalAlignment.LEFT);
                setVerticalAlignment(LegendVerticalAlignment.TOP);
                setOrientation(LegendOrientation.VERTICAL);
                break;
            case LEFT_OF_CHART_CENTER:
                setHorizontalAlignment(LegendHorizontalAlignment.LEFT);
                setVerticalAlignment(LegendVerticalAlignment.CENTER);
                setOrientation(LegendOrientation.VERTICAL);
                break;
            case ABOVE_CHART_LEFT:
                setHorizontalAlignment(LegendHorizontalAlignment.LEFT);
                setVerticalAlignment(LegendVerticalAlignment.TOP);
                setOrientation(LegendOrientation.HORIZONTAL);
                break;
            default:
                setHorizontalAlignment(LegendHorizontalAlignment.LEFT);
                setVerticalAlignment(LegendVerticalAlignment.BOTTOM);
                setOrientation(LegendOrientation.HORIZONTAL);
        }
    }

    /** The most of the chart's width or height the legend may take, in percent. */
    public void setMaxSizePercent(float percent) {
        // Stored but never read in this stub, unlike MPAndroidChart, where it caps how much of the
        // chart the legend may take.
        maxSizePercent = percent;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }
}
