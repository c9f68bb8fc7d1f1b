/*
 * Stand-in for SuperCalendar (com.ldf.calendar, not served by any registry), written from the app's calls: the calendar's settings.
 */
package com.ldf.calendar.component;

public class CalendarAttr {

    public enum CalendarType {
        WEEK,
        MONTH
    }

    /** The first column of a week. */
    public enum WeekArrayType {
        Sunday,
        Monday
    }
}
