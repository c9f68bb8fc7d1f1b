/*
 * One month of a branch's fee statistics: amount due, paid count and unpaid count.
 */
package com.taldedor.intelligentparty.bean;

public class BranchStatisticsDetailBean {
    public int month;
    /**
     * 应缴党费
     */
    public float payFee;
    /**
     * 缴费人数
     */
    public int payNum;
    /**
     * 未缴费人数
     */
    public int notPayNum;
}
