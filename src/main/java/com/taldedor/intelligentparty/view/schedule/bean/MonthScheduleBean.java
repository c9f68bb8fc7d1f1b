package com.taldedor.intelligentparty.view.schedule.bean;

/**
 * A day of a month that has to-dos; the calendar marks it.
 */
public class MonthScheduleBean {
    public int day;
}
