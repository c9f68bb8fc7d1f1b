/*
 * Holds one plan entry's start time, end time and content as mutable strings, which AddPlanAdapter
 * reads to fill an entry row. Times are plain text, so nothing here checks their format or that
 * the start comes before the end.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.bean;

public class PlanSubBean {

    private String startTime;
    private String endTime;
    private String content;

    public PlanSubBean(String startTime, String endTime, String content) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
