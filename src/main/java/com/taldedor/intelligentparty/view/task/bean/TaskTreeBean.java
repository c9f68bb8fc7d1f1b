/*
 * Holds tasks in two shapes: pie, a list of PieBean groups that each carry an integer status, a
 * count and their own TaskList entries, and list, a flat list of TaskList entries. TaskList nests
 * TaskChildren, whose only field is a list of further TaskChildren. The child tree can therefore
 * hold structure but no task data of its own.
 */
package com.taldedor.intelligentparty.view.task.bean;

import java.util.List;

public class TaskTreeBean
{
    public List<PieBean> pie;
    public List<TaskList> list;

    public static class PieBean
    {
        /**
         * count is stored apart from list, and nothing here ties it to the number of entries.
         */
        public int count;
        public List<TaskList> list;
        public int status;
    }

    public static class TaskList
    {
        public String chargeEName;
        public String createEName;
        public String createTime;
        public String endTime;
        public String ePtypes;
        public int isConcern;
        public String startTime;
        public String taskId;
        public String taskMilepostRatio;
        public int taskNoViewComplateStatus;
        public String taskPId;
        public int taskProgress;
        public String taskStatusName;
        public String taskStatusesName;
        public String taskTitle;
        public List<String> taskStatuses;
        public int taskUnAndComplateStatus;
        public String taskUnAndComplateStatusName;
        public String type;
        /**
         * isTaskColumnSelect starts false, since no constructor or initializer sets it.
         */
        public boolean isTaskColumnSelect;
        public List<TaskChildren> taskChildren;

        public static class TaskChildren
        {
            public List<TaskChildren> taskChildren;
        }
    }
}
