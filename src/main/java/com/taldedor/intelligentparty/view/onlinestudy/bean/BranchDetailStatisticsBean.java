/*
 * Holds ids, names and two integer counts in public fields; any int left unset stays zero.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

public class BranchDetailStatisticsBean {

    public String columnId;
    public String columnName;
    public int count;
    public String id;
    public String name;
    public int unlearnCount;
    public int contentSourceType;
}
