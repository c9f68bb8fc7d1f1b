/*
 * Holds one public string field, taskId, and defines no methods.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class AddTaskResultBean
{
    public String taskId;
}
