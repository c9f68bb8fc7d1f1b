/*
 * Wraps one page of appraisals for management. Each has status, type, counts of appraisers,
 * targets, standards and groups, a total score, a time range and a reminder window. It also lists
 * the appraising and target people and gives the creator's name.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import java.util.List;

public class AppraisalManageBean {

    public List<PageData> pageData;

    public static class PageData {
        public String id;
        public int status;
        public String title;
        public String description;
        public int pingType;
        public int appraiseUserCount;
        public List<TargetUser> appraiseUser;
        public int targetUserCount;
        public List<TargetUser> targetUser;
        /**
         * endTime and startTime are primitive longs that default to 0, while publishTime,
         * createTime and updateTime can be null.
         */
        public long endTime;
        public Long publishTime;
        public long startTime;
        public int standardCount;
        public int totalScore;
        public int groupCount;
        public int remindType;
        public long remindStartTime;
        public long remindEndTime;
        public Long createTime;
        public Long updateTime;

        public Employee employee;
        public String createUserId;

    }

    /**
     * One person with name, photo path and department, used for both appraisers and targets.
     */
    public static class TargetUser {
        public String name;
        public String deptId;
        public String deptName;
        public String imgPath;
        public String eid;
    }

    public static class Employee {
        public String Name;
    }
}
