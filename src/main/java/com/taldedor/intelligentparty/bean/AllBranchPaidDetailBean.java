/*
 * Payment statistics for one branch: department id and name, paid and unpaid member counts, and
 * the total fee.
 */
package com.taldedor.intelligentparty.bean;

/**
 * 数据缴费统计返回Bean
 */
public class AllBranchPaidDetailBean {
    public String deptId;
    public String deptName;
    public int payNum;
    /**
     * 多少人未缴费
     */
    public int notPayNum;
    /**
     * 收费多少元
     */
    public float payFee;
}
