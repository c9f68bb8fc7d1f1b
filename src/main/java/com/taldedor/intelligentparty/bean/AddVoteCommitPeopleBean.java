/*
 * Person chosen for a vote, with the same fields as the questionnaire recipient bean.
 */
package com.taldedor.intelligentparty.bean;

public class AddVoteCommitPeopleBean {
    public String company;
    public String companyname;
    public String deptId;
    public String deptName;
    public String eid;
    public String ename;
    public String imgpath;
}
