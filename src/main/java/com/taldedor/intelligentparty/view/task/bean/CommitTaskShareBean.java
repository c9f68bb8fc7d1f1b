/*
 * Carries an eId, an eName and an integer type, all set together by its only constructor.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class CommitTaskShareBean
{
    public String eId;
    public String eName;
    public int type;

    public CommitTaskShareBean(String eId, String eName, int type)
    {
        this.eId = eId;
        this.eName = eName;
        this.type = type;
    }
}
