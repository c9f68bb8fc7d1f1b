/*
 * Total fee paid by one department, identified by its id and name.
 */
package com.taldedor.intelligentparty.bean;

public class AllBranchPaidMoneyBean {
    public String deptId;
    public String deptName;
    public float payFee;
}
