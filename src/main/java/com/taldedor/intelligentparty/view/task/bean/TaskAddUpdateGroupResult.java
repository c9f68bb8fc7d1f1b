/*
 * Holds one public string field, groupId, and defines no methods.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskAddUpdateGroupResult
{
    public String groupId;
}
