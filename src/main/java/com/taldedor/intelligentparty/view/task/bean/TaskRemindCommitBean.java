/*
 * Pairs an integer type with a persontype string, both set by its only constructor.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskRemindCommitBean
{
    public int type;
    public String persontype;

    public TaskRemindCommitBean(int type, String persontype) {
        this.type = type;
        this.persontype = persontype;
    }
}
