package com.taldedor.intelligentparty.view.schedule.bean;

import java.io.Serializable;

/**
 * 待办事项
 * Times are milliseconds since the epoch; isAllDay 1 is an all-day to-do. repeatRegex is the
 * repeat rule as JSON, warnRegex the reminder offsets joined by ",". A to-do made from a plan
 * carries its planId.
 */
public class ScheduleBean implements Serializable {
    public String id;
    public String name;
    public String address;
    public long startTime;
    public long endTime;
    public int isAllDay;
    public String repeatRegex;
    public String warnRegex;
    public String description;
    public String planId;
    public String delayTime;
    public String delayCause;
    public String feedbackProgress;
}
