/*
 * Holds no fields of its own. Its nested DataBean carries one task's numeric status, id, title,
 * creator name, creation time and status name. taskStatus is a primitive int, so a value missing
 * from the input reads as 0 rather than null. The String fields stay null when absent.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

public class RececiverBean {

    public static class DataBean {
        private int taskStatus;
        private String taskId;
        private String taskTitle;
        private String createEName;
        private String createTime;
        private String taskStatuaName;

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getCreateEName() {
            return createEName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTaskStatuaName() {
            return taskStatuaName;
        }
    }
}
