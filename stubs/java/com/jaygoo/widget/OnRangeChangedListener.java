/*
 * Stand-in for jaygoo RangeSeekBar (com.jaygoo.widget, not served by any registry), written from the app's calls:
 * told when the user moves either thumb.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
