/*
 * Carries an eId and eName with an integer type; either constructor sets the two strings, and only
 * one of them also sets type.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskCommitPeopleBean
{
    public String eId;
    public String eName;
    public int type;

    public TaskCommitPeopleBean(String eId, String eName, int type)
    {
        this.eId = eId;
        this.eName = eName;
        this.type = type;
    }

    /**
     * type is left at its default of zero when this constructor is used.
     */
    public TaskCommitPeopleBean(String eId, String eName)
    {
        this.eId = eId;
        this.eName = eName;
    }
}
