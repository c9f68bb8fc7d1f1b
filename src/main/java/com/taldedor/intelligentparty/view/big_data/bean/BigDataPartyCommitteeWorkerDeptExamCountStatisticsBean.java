/*
 * Holds a department name and a number, readable through getters only; nothing here sets them.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeWorkerDeptExamCountStatisticsBean {

    private int number;
    private String deptName;

    public int getNumber() {
        return number;
    }

    public String getDeptName() {
        return deptName;
    }
}
