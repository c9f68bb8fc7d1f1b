/*
 * Holds one leader reply: the audit text, time and status, plus the auditor's real name in a
 * nested AuditUser.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class LeaderReplyDetailBean {

    /**
     * auditContent : 测试问卷问卷问卷问卷
     * auditTime : 1688442161000
     * status : 2
     */
    public String auditContent;
    /**
     * A primitive long, so an absent value reads as 0.
     */
    public long auditTime;
    public AuditUser auditUser;
    public String status;

    public static class AuditUser {
        public String realName;
    }
}
