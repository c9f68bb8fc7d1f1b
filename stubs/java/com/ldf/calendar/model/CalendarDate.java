/*
 * Stand-in for SuperCalendar (com.ldf.calendar, not served by any registry), written from the app's calls: a date (month 1-12); the no-argument one is today.
 */
package com.ldf.calendar.model;

import java.io.Serializable;

public class CalendarDate implements Serializable {

    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        day = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The date moved by whole months; the day is kept inside the new month. */
    public CalendarDate modifyMonth(int months) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(java.util.Calendar.MONTH, months);
        int max = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        return new CalendarDate(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                Math.min(day, max));
    }

    /** year-month-day without zero padding, e.g. 2019-5-3: the key of the mark data. */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }
}
