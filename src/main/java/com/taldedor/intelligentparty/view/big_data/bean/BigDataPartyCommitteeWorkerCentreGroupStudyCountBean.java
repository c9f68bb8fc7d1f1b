/*
 * Pairs a deptName with an int count for that department.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeWorkerCentreGroupStudyCountBean {

    private int count;
    private String deptName;

    public int getCount() {
        return count;
    }

    public String getDeptName() {
        return deptName;
    }
}
