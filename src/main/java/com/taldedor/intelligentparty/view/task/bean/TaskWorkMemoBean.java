/*
 * Pairs a taskId with a taskMessage string as public fields.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskWorkMemoBean
{
    public String taskId;
    public String taskMessage;
}
