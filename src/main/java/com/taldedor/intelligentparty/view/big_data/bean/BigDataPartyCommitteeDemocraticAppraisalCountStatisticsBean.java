/*
 * Pairs a deptName with an int cnt for that department.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean {

    private int cnt;
    private String deptName;

    public int getCnt() {
        return cnt;
    }

    public String getDeptName() {
        return deptName;
    }
}
