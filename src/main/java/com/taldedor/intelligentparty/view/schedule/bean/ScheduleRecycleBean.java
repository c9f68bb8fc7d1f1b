package com.taldedor.intelligentparty.view.schedule.bean;

import java.io.Serializable;

/**
 * One choosable row of the schedule's repeat, weekday and reminder lists: the code sent to the
 * server, the name shown, and whether the row is ticked.
 */
public class ScheduleRecycleBean implements Serializable {

    public String code;
    public String rateName;
    public boolean selected;
}
