package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataChangeTeamOfficeStatisticsBean {

    private String nextTime;
    private String prevsTime;

    public String getNextTime() {
        return nextTime;
    }

    public String getPrevsTime() {
        return prevsTime;
    }
}
