/*
 * Holds a meeting attendance result for the secretary view: the number of people who actually
 * joined and a float attendance rate such as 88.46, both stored and returned as given.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党委书记模块
 * 描述:参会出席率
 */
public class BigDataPartyCommitteeSecretaryMeetAttendanceBean {

    /**
     * realJoin : 23
     * attendanceRate : 88.46
     */

    private int realJoin;
    private float attendanceRate;

    public int getRealJoin() {
        return realJoin;
    }

    public void setRealJoin(int realJoin) {
        this.realJoin = realJoin;
    }

    public float getAttendanceRate() {
        return attendanceRate;
    }

    public void setAttendanceRate(float attendanceRate) {
        this.attendanceRate = attendanceRate;
    }
}
