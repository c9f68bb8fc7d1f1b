/*
 * Pairs a department's deptName with its attendanceRate as a float.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeWorkerCentreGroupStudyAttentionRateBean {

    private float attendanceRate;
    private String deptName;

    public float getAttendanceRate() {
        return attendanceRate;
    }

    public String getDeptName() {
        return deptName;
    }
}
