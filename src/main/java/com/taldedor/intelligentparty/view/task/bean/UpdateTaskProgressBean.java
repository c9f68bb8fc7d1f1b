/*
 * Pairs a taskId with an integer process value, both set by its only constructor.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class UpdateTaskProgressBean
{
    public String taskId;
    public int process;

    public UpdateTaskProgressBean(String taskId, int process)
    {
        this.taskId = taskId;
        this.process = process;
    }
}
