/*
 * Holds nextTime and prevsTime as boxed Long, so either can be null when absent.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataChangeTeamOfficeStatisticsBean {

    private Long nextTime;
    private Long prevsTime;

    public Long getNextTime() {
        return nextTime;
    }

    public Long getPrevsTime() {
        return prevsTime;
    }
}
