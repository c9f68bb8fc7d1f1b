/*
 * Marks weekend cells in a MaterialCalendarView month grid with a light grey background. The view
 * asks shouldDecorate about each day and applies what decorate sets to the days that answer true.
 */
package com.taldedor.intelligentparty.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Gives Saturdays and Sundays of the month calendar a light background.
 */
public class HighlightWeekendsDecorator implements DayViewDecorator {
    /**
     * One Calendar is reused for every day, so each shouldDecorate call overwrites it before
     * reading the weekday.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * A single drawable is shared by all weekend cells.
     */
    private final ColorDrawable weekendBackground = new ColorDrawable(Color.parseColor("#F2F2F2"));

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(weekendBackground);
    }
}
