/*
 * Stand-in for SmartTable (com.bin.david.form, not served by any registry), written from the app's calls: how the table is shown.
 */
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;

public class TableConfig {

    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    /** dp; 0 = as high as the text. */
    int rowHeight;
    BaseBackgroundFormat contentBackground;

    /** A top row naming the columns A, B, C ... */
    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        return this;
    }

    /** A first column numbering the rows. */
    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        return this;
    }

    /** The table's name above it. */
    public TableConfig setShowTableTitle(boolean show) {
        showTableTitle = show;
        return this;
    }

    public TableConfig setRowHeight(int rowHeightDp) {
        rowHeight = rowHeightDp;
        return this;
    }

    public TableConfig setContentBackground(BaseBackgroundFormat background) {
        contentBackground = background;
        return this;
    }
}
