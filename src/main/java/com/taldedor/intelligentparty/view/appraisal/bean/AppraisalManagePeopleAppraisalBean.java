/*
 * Holds one appraiser-to-target record in an appraisal: status, gained and total scores as ints,
 * the target's name, department and post, and the create and update times.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

public class AppraisalManagePeopleAppraisalBean {

    public int appraiseStatus;
    public String pingId;
    public int gainedScore;
    public long updateTime;
    public String postName;
    public long createTime;
    public String deptName;
    public int id;
    public String targetUserId;
    public int totalScore;
    public String appraiseUserId;
    public String userName;
}
