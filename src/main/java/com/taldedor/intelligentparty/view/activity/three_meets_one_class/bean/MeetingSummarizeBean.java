/*
 * Holds one summary entry of a meeting: its id and time, author and department, company, status
 * with its display name, and a confirmation value, all as strings.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

public class MeetingSummarizeBean {

    public String statusName;
    public String summary_id;
    public String summary_time;
    public String meet_id;
    public String author;
    public String company;
    public String author_deptId;
    public String author_deptName;

    public String companyname;
    public String user_id;
    public String is_summary;
    public String status;
    public String eheadpath;
    public String mconfirm;
}
