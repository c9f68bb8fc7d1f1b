/*
 * Holds a department name, a count, a realJoin count and a float attendanceRate, all read through
 * getters; the rate is stored, never computed here from the counts.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeWorkerMeetStatisticsBean {

    private String deptName;
    private int count;
    private int realJoin;
    private float attendanceRate;

    public String getDeptName() {
        return deptName;
    }

    public int getCount() {
        return count;
    }

    public int getRealJoin() {
        return realJoin;
    }

    public float getAttendanceRate() {
        return attendanceRate;
    }
}
