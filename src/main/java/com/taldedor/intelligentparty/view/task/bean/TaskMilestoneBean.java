/*
 * Holds a list of task milestones, each with text, times, a status, a number, ids and two lists of
 * attached files. The types are plain holders: every field is private, and nearly all can only be
 * read through getters. localSelect is the only value that code can change through a setter.
 * Getters return the stored lists themselves, not copies.
 */
package com.taldedor.intelligentparty.view.task.bean;

import java.util.List;

public class TaskMilestoneBean {

    /**
     * Stays null until something outside these setters fills it, so callers check before
     * iterating.
     */
    private List<Milestone> list;

    public List<Milestone> getList() {
        return list;
    }

    /**
     * Only a file's name and path are kept.
     */
    public static class MilestoneFile {
        private String fileName;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    public static class Milestone {
        private String title;
        private String content;
        /**
         * Boxed, so a missing number stays null, unlike status.
         */
        private Integer tmNum;
        private String startTime;
        private String endTime;
        /**
         * A primitive int, so an absent status reads as 0.
         */
        private int status;
        /**
         * One of two separate file lists; addSubmitFiles holds the other.
         */
        private List<MilestoneFile> addFiles;
        /**
         * The only field with a setter, so it is the one value code can change after the object is
         * filled.
         */
        private boolean localSelect;
        private String tmId;
        private String taskId;
        private String submitRemark;
        private List<MilestoneFile> addSubmitFiles;
        private String createEName;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public Integer getTmNum() {
            return tmNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public List<MilestoneFile> getAddFiles() {
            return addFiles;
        }

        public boolean isLocalSelect() {
            return localSelect;
        }

        public void setLocalSelect(boolean localSelect) {
            this.localSelect = localSelect;
        }

        public String getTmId() {
            return tmId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getSubmitRemark() {
            return submitRemark;
        }

        public List<MilestoneFile> getAddSubmitFiles() {
            return addSubmitFiles;
        }

        public String getCreateEName() {
            return createEName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
