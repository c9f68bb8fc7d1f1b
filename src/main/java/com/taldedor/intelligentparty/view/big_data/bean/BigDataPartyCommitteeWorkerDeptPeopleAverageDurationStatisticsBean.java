/*
 * Holds a department name and a per-person average stored as a float, exposed through getters
 * only.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean {

    private float personAvgInHour;
    private String deptName;

    public float getPersonAvgInHour() {
        return personAvgInHour;
    }

    public String getDeptName() {
        return deptName;
    }
}
