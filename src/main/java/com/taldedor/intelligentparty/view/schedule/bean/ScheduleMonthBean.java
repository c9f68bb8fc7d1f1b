/*
 * Pairs a day, kept as a String, with a ScheduleBean list in dayDataList.
 */
package com.taldedor.intelligentparty.view.schedule.bean;

import java.util.List;

public class ScheduleMonthBean {

    public List<ScheduleBean> dayDataList;
    public String day;
}
