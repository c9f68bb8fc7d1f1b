/*
 * Holds one history record in public fields; several are typed Object and can hold any value,
 * while the numeric fields default to zero.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

/**
 * 最近学习的资源
 */
public class RecentResourceHistoryBean {

    public Object count;
    public Object creattime;
    public long createDate;
    public int duration;
    public long endDate;
    public Object endtime;
    public int id;
    public Object page;
    public int resourceId;
    public Object resourceVo;
    public int viewPosition;
    public String viewerId;
}
