/*
 * Pairs a groupId with a groupName as public strings.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class TaskGroupBean
{
    public String groupId;
    public String groupName;
}
