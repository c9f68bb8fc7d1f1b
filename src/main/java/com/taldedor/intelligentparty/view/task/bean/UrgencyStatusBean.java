/*
 * Pairs a name with an integer status; isStatusSelect starts false because the constructor never
 * sets it.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class UrgencyStatusBean
{
    public String name;
    public int status;
    public boolean isStatusSelect;

    public UrgencyStatusBean(String name,int status)
    {
        this.name = name;
        this.status = status;
    }
}
