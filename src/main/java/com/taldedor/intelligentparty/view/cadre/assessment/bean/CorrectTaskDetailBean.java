/*
 * Describes one correction task in three parts: taskDetails for the task itself, progressOf for
 * submission counts, and userTableList with one row per responsible user. The counts in progressOf
 * are ints, while the per-user counts in UserTable are strings, so comparing them needs parsing
 * first.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class CorrectTaskDetailBean {

    /**
     * taskDetails : {"itemId":"ec53bb753c64239c35db20dce4211907","title":"二季度","itemType":"1","status":"0","remindCycle":"2","remindTime":"2023-05-31 18:57:55","content":"<p>测试<br></p>","files":"","createTime":"2023-05-31 18:57:55","submitDeadline":0,"taskId":"787c88aa9bb34699a084e731e54b8764"}
     * progressOf : {"uncommittedNumber":0,"totalNumber":1,"submitNumber":1,"rejectedNumber":0,"throughNumber":0}
     * userTableList : [{"clauseCountNumber":"1","completeCountNumber":"1","measuresState":1}]
     */
    public TaskDetails taskDetails;
    public ProgressOf progressOf;
    public List<UserTable> userTableList;

    public static class TaskDetails {
        /**
         * itemId : ec53bb753c64239c35db20dce4211907
         * title : 二季度
         * itemType : 1
         * status : 0
         * remindCycle : 2
         * remindTime : 2023-05-31 18:57:55
         * content : <p>测试<br></p>
         * files :
         * createTime : 2023-05-31 18:57:55
         * submitDeadline : 0
         * taskId : 787c88aa9bb34699a084e731e54b8764
         */
        public String itemId;
        /**
         * auditorUserId is not among the sample's keys, so a payload like the sample leaves it
         * null.
         */
        public String auditorUserId;
        public String title;
        public String itemType;
        public String status;
        public String remindCycle;
        public String remindTime;
        public String content;
        public String files;
        public String createTime;
        /**
         * A boxed Long, unlike the string createTime and remindTime; the sample gives 0 here.
         */
        public Long submitDeadline;
        public String taskId;
    }

    public static class ProgressOf {
        /**
         * uncommittedNumber : 0
         * totalNumber : 1
         * submitNumber : 1
         * rejectedNumber : 0
         * throughNumber : 0
         */
        public int uncommittedNumber;
        public int totalNumber;
        public int submitNumber;
        public int rejectedNumber;
        public int throughNumber;
    }

    public static class UserTable {
        /**
         * clauseCountNumber : 1
         * completeCountNumber : 1
         * measuresState : 1
         */
        public String clauseCountNumber;
        public String completeCountNumber;
        public String responsibleUserName;
        public String responsibleUserId;
        /**
         * measuresState is an int, while the two counts above are strings such as "1".
         */
        public int measuresState;
    }
}
