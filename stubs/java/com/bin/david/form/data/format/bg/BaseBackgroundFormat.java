/*
 * Stand-in for SmartTable (com.bin.david.form, not served by any registry), written from the app's calls: a plain background colour for table cells.
 */
package com.bin.david.form.data.format.bg;

public class BaseBackgroundFormat {

    private final int backgroundColor;

    public BaseBackgroundFormat(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
