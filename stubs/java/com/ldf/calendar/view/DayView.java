/*
 * Stand-in for SuperCalendar (com.ldf.calendar, not served by any registry), written from the app's calls: a day cell built from the app's layout; subclasses show day.getDate() and day.getState() in
 * refreshContent and make new cells in copy.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    @Override
    public void setDay(Day day) {
        this.day = day;
    }

    @Override
    public void refreshContent() {
        requestLayout();
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }
}
