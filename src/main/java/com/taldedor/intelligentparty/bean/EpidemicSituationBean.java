/*
 * Holds one region's confirmed, cured and dead counts with an update time, all as strings and
 * read-only, so any sum or comparison needs parsing first.
 */
package com.taldedor.intelligentparty.bean;

public class EpidemicSituationBean {

    private String name;
    private String confirmedCount;
    private String curedCount;
    private String deadCount;
    private String updateTime;

    public String getName() {
        return name;
    }

    public String getConfirmedCount() {
        return confirmedCount;
    }

    public String getCuredCount() {
        return curedCount;
    }

    public String getDeadCount() {
        return deadCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
