/*
 * Holds one log entry, with its lg-prefixed creation time, name, id and message, alongside the
 * task's id, title, end time and integer progress.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskOperationHistoryBean
{
    public String lgCreateTime;
    public String lgEname;
    public String lgId;
    public String lgMessage;
    public String taskEndTime;
    public String taskId;
    public int taskProgress;
    public String taskTitle;
}
