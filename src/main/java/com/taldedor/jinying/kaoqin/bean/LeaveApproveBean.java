/*
 * One approval step for a leave: ids, a check result code and a remark, plus the leave it belongs
 * to.
 */
package com.taldedor.jinying.kaoqin.bean;

public class LeaveApproveBean {
    public String LID;
    public String GroupID;
    public String EID;
    public int CheckResult;
    public String CheckRemark;
    public LeaveListBean Leave;
}
