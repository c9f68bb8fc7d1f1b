/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview, not served by any registry), written from the
 * app's calls: a month as six rows of seven days. Subclasses draw each day: the selected day's background, the
 * mark of a day with a scheme, and the day's text.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Draws the selected day's background; returns whether it drew one. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = withScheme(mItems.get(i));
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = hasScheme(calendar);
            boolean selected = isSelected(calendar);
            boolean selectedDrawn = selected && onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && !selectedDrawn) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }
}
