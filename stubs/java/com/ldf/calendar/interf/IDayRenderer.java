/*
 * Stand-in for SuperCalendar (com.ldf.calendar, not served by any registry), written from the app's calls: a day cell: the app's DayView subclass; the calendar makes one copy per cell.
 */
package com.ldf.calendar.interf;

import android.view.View;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {

    /** Shows the cell's current day and state. */
    void refreshContent();

    void setDay(Day day);

    View getView();

    IDayRenderer copy();
}
