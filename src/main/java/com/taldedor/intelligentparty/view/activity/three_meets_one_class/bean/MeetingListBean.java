/*
 * Carries one meeting as shown in a list: title, author, times, department, state, status, and the
 * viewer's leave and creator flags.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

public class MeetingListBean {
    public String meet_id;
    public String meet_title;
    public String author;
    public String begin_time;
    public String end_time;
    public String meet_content;
    public String summary_result;
    public String summary_detail;
    public String author_deptId;
    public String author_deptName;
    public String state;
    /**
     * 0-未确认或请假；1-参会；2-审批中；3-被驳回；4-已同意；5-被撤回
     */
    public String verifyStatus;
    public String qrCode;
    public String create_time;
    public String is_summary;
    public String sign_time;
    public String meetTypeName;
    /**
     * 假单号
     */
    public String verifyId;
    /**
     * 假单Id 有值表示
     * 是否申请的假条
     * 0-没有申请或自主申请；1--申请了
     */
    public String leaveVerifyId;
    /**
     * 0--没有创建；1-创建-可查看和编辑本次会议的出席情况
     */
    public String is_creater;

    /**
     * Like the coded fields above, these are strings, so compare them with string values such as
     * "1", not with ints.
     */
    public String meet_type;
    public String meeting_status;
}
