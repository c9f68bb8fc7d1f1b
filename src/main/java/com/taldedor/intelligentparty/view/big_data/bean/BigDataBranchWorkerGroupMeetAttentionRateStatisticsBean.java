/*
 * Pairs a group's name with its attendanceRate as a float; the class has getters only, no setters.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchWorkerGroupMeetAttentionRateStatisticsBean {

    private float attendanceRate;
    private String name;

    public float getAttendanceRate() {
        return attendanceRate;
    }

    public String getName() {
        return name;
    }
}
