/*
 * Stand-in for SuperCalendar (com.ldf.calendar, not served by any registry), written from the app's calls: the date a cell shows and its state.
 */
package com.ldf.calendar.view;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

public class Day {

    private final State state;
    private final CalendarDate date;

    public Day(State state, CalendarDate date) {
        this.state = state;
        this.date = date;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }
}
