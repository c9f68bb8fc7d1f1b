/*
 * Holds one private string, tmId, which is read and written only through its getter and setter.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class AddTaskMilestoneResultBean
{
    private String tmId;

    public String getTmId()
    {
        return tmId;
    }

    public void setTmId(String tmId)
    {
        this.tmId = tmId;
    }
}
