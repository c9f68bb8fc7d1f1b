/*
 * Pairs a name with an integer status, plus an isSelectStatus flag that starts false because the
 * constructor never sets it.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskRemindBean
{
    public String name;
    public int status;
    public boolean isSelectStatus;

    public TaskRemindBean(String name, int status)
    {
        this.name = name;
        this.status = status;
    }
}
