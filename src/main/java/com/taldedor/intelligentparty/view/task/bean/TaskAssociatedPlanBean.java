/*
 * Groups a plan's id, title, status and end time as strings with an integer planProgress.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskAssociatedPlanBean
{
    public String planEndTime;
    public String planId;
    public int planProgress;
    public String planStatus;
    public String planTitle;
}
