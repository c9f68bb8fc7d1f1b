/*
 * Public-field record for one vote: id, title, eid, ename, flags, times and maxSelect.
 */
package com.taldedor.intelligentparty.bean;

public class VoteListBean {
    public String voteId;
    public String title;
    public String eid;
    public String ename;
    public int anonymous;
    public int status;
    public String createTime;
    public String deadline;
    public String maxSelect;
}
