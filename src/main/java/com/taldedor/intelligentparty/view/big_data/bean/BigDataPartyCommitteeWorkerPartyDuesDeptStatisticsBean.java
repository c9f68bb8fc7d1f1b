/*
 * Holds a department name and two float totals, sums and sumy, read through getters only; nothing
 * here combines or sets them.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean {

    private float sums;
    private String deptName;
    private float sumy;

    public float getSums() {
        return sums;
    }

    public String getDeptName() {
        return deptName;
    }

    public float getSumy() {
        return sumy;
    }
}
