/*
 * Holds a single public string field named token and defines no methods.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class RongCloudTokenBean
{
    public String token;
}
