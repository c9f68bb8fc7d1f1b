/*
 * Paid and unpaid member counts for one month of branch statistics.
 */
package com.taldedor.intelligentparty.bean;

public class AllBranchPaidPeopleNumBean {
    /**
     * 月份
     */
    public int month;
    /**
     * 支部缴费人数统计
     */
    public int payNum;
    /**
     * 支部未缴费人数统计
     */
    public int notPayNum;
}
