/*
 * Gathers the data of one task into a single object: top-level fields hold its id, parent id,
 * title, content, times, progress and rank. Nested static classes hold the cancellation, delay and
 * alert settings. Three lists carry attached files, per-child progress and participants. Every
 * nested class holds only public fields and has no methods, so callers read and write the fields
 * directly.
 */
package com.taldedor.intelligentparty.view.task.bean;

import java.util.List;

public class TaskSystemDetailBean
{
    /**
     * AlertTypePerson has the same field names and types as TaskRemindCommitBean, persontype as a
     * string and type as an int.
     */
    public AlertTypePerson alertTypePerson;
    public CancelBean cancel;
    public String content;
    public String createTime;
    public DelayBean delay;
    public String endTime;
    public String parentId;
    public int progress;
    public int rank;
    public String startTime;
    public String taskId;
    public String title;
    public List<AddFile> addFiles;
    public List<ChildrenTaskProgress> childrenProgress;
    public List<ParticiPanter> particiPanter;

    public static class CancelBean {
        public String cancelRemark;
        public String cancelTime;
        /**
         * isCancel is an integer rather than a boolean, so callers compare it against numeric
         * values.
         */
        public int isCancel;
    }

    public static class AlertTypePerson {
        public String persontype;
        public int type;
    }

    public static class DelayBean {
        public String delayRemark;
        public String delayTime;
    }

    public static class AddFile {
        public String fileName;
        public String filePath;
        public String tfId;
    }


    public static class ChildrenTaskProgress {
        public String endTime;
        public int inputNum;
        public int progress;
        public String startTime;
        public String taskId;
        public String title;
        /**
         * Each child entry keeps its own list of status strings next to its integer progress and
         * inputNum.
         */
        public List<String> taskStatuses;
    }

    public static class ParticiPanter {
        public String eHeadPic;
        public String eId;
        public String eName;
        public String ptId;
        public int type;
    }
}
