package com.taldedor.intelligentparty.view.online_statistics.bean;

public class OnlineStatisticsBean {

    private int count;
    private String time;

    public int getCount() {
        return count;
    }

    public String getTime() {
        return time;
    }
}
