/*
 * One member's party fee record within a branch: id, name, paid amount and paid flag.
 */
package com.taldedor.intelligentparty.bean;

public class BranchPaidDetailBean {
    public String userId;
    public String userName;
    /**
     * 已缴纳费用
     */
    public float payFee;
    /**
     * 是否缴纳党费：0-否 1-是
     */
    public int isPay;
}
