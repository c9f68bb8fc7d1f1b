/*
 * Holds one file linked to a task: its fileId, name and path, the taskId, and the creator's id,
 * name and creation time.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskSystemFileBean
{
    public String createEName;
    public String createEid;
    public String createTime;
    public String fileId;
    public String fileName;
    public String filePath;
    public String taskId;
}
