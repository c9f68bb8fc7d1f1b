package com.taldedor.intelligentparty.view.online_statistics.bean;

public class OnlinePeopleNumBean {

    private int allCount;
    private int notOnLineCount;
    private int onlineDayCount;
    private int onlineMonthCount;

    public int getAllCount() {
        return allCount;
    }

    public int getNotOnLineCount() {
        return notOnLineCount;
    }

    public int getOnlineDayCount() {
        return onlineDayCount;
    }

    public int getOnlineMonthCount() {
        return onlineMonthCount;
    }
}
