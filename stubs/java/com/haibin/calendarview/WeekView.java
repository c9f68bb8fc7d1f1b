/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview, not served by any registry), written from the
 * app's calls: one row of seven days (the week of the selected day). Subclasses draw each day as in MonthView,
 * without a row offset.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected int rows() {
        return mItems.isEmpty() ? 0 : 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = withScheme(mItems.get(i));
            int x = i * mItemWidth;
            boolean hasScheme = hasScheme(calendar);
            boolean selected = isSelected(calendar);
            boolean selectedDrawn = selected && onDrawSelected(canvas, calendar, x, hasScheme);
            if (hasScheme && !selectedDrawn) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected);
        }
    }
}
