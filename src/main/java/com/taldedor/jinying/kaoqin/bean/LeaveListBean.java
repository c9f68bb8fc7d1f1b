/*
 * Serializable leave request with its type, status, reason, time span, total days as a float and
 * the list of approvers with their results.
 */
package com.taldedor.jinying.kaoqin.bean;

import java.io.Serializable;
import java.util.List;

public class LeaveListBean implements Serializable {
    public String leave_id;
    public String type; //请假类型ID
    public String typename;//请假类型名
    public String status;//请假状态
    public String reason;
    public String start_time;
    public String end_time;
    public float total_day;
    public String EID;
    public String CheckRemark;//申请说明
    public String BackTime;
    public List<Approve_people> approve_people;//审批集合
    public String approve_name;//审批人名字


    /**
     * Non-static inner class, so serializing an approver also writes its enclosing LeaveListBean.
     */
    public class Approve_people implements Serializable{
        public String url_head;
        public String LID;
        public String EID;
        public int CheckResult;
        public String CheckRemark;//审批说明
        public String approve_name;
        public String sex;
    }

}
