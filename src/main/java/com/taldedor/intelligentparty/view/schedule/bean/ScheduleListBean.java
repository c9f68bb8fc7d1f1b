/*
 * Nested list: each ScheduleSearchBean in pageListObject holds its own dayData list of
 * ScheduleBean.
 */
package com.taldedor.intelligentparty.view.schedule.bean;

import java.util.List;

public class ScheduleListBean {

    public List<ScheduleSearchBean> pageListObject;

    public static class ScheduleSearchBean {
        public List<ScheduleBean> dayData;
    }
}
