/*
 * Holds the attendance counts of one meeting as plain ints, each 0 until it is assigned.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

public class MeetStatisticsBean {
    /**
     * 应参会人
     */
    public int allCount;

    /**
     * 未确认
     */
    public int absentCount;

    /**
     * 参会
     */
    public int realCount;
    /**
     * 迟到
     */
    public int lateCount;

    /**
     * 代签
     */
    public int allographCount;

    /**
     * 请假
     */
    public int leaveCount;
}
