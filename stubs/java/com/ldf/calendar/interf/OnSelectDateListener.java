/*
 * Stand-in for SuperCalendar (com.ldf.calendar, not served by any registry), written from the app's calls: told of a click on a day of the shown month, or on a day of the month before (-1) or after (1).
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
