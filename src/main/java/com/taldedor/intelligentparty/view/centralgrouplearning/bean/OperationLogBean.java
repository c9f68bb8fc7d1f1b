/*
 * Holds one page of operation log results: paging figures, a numeric code with a message, and a
 * list of entries. Each field has a plain getter and setter with no checks, so an unset int reads
 * as zero and an unset object as null.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

import java.util.List;

public class OperationLogBean {

    /**
     * PageCount, PageIndex, PageSize and DataCount describe the page this object carries within
     * the full result. Nothing here checks that they agree with the size of data.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int DataCount;
    private int code;
    private String msg;
    /**
     * Null until setData is called, so readers must allow for a missing list.
     */
    private List<DataBean> data;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int DataCount) {
        this.DataCount = DataCount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry: a task's id, title, progress and end time, plus the lgId, lgEname, lgMessage and
     * lgCreateTime values. All of these are kept as the strings given, except progress.
     */
    public static class DataBean {

        private String taskId;
        private String lgId;
        private String lgEname;
        private String lgMessage;
        private String lgCreateTime;
        private String taskTitle;
        /**
         * A plain int, so an entry whose progress was never set reads as 0 rather than null.
         */
        private int taskProgress;
        private String taskEndTime;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getLgId() {
            return lgId;
        }

        public void setLgId(String lgId) {
            this.lgId = lgId;
        }

        public String getLgEname() {
            return lgEname;
        }

        public void setLgEname(String lgEname) {
            this.lgEname = lgEname;
        }

        public String getLgMessage() {
            return lgMessage;
        }

        public void setLgMessage(String lgMessage) {
            this.lgMessage = lgMessage;
        }

        public String getLgCreateTime() {
            return lgCreateTime;
        }

        public void setLgCreateTime(String lgCreateTime) {
            this.lgCreateTime = lgCreateTime;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public int getTaskProgress() {
            return taskProgress;
        }

        public void setTaskProgress(int taskProgress) {
            this.taskProgress = taskProgress;
        }

        public String getTaskEndTime() {
            return taskEndTime;
        }

        public void setTaskEndTime(String taskEndTime) {
            this.taskEndTime = taskEndTime;
        }
    }
}
