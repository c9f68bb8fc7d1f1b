/*
 * Holds an appraisal being created: its title, description, type, time range and reminder setting.
 * It also holds the appraising people and the appraised people, each grouped by department with
 * their chosen persons, plus the scoring groups.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import java.util.List;

public class AddAppraisalDetailBean {
    public String id;
    public String title;
    public String description;
    public List<TargetUser> appraiseUser;
    public int appraiseUserCount;
    public long startTime;
    public List<TargetUser> targetUser;
    public int targetUserCount;
    public int pingType;
    /**
     * endTime is a boxed Long, so it can be null; startTime is a primitive and defaults to 0.
     */
    public Long endTime;
    public int remindType;
    public List<AddGroupInfo> groupInfos;

    //参评人员
    public static class TargetUser {
        public String deptId;
        public String deptName;
        public List<Option> options;
    }

    /**
     * One chosen person within a department.
     */
    public static class Option {
        public String eid;
        public String ename;
        public String imgPath;
        public String edept;
        public String company;
        public String companyName;
    }
}
