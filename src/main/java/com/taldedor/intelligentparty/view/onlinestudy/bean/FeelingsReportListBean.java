/*
 * Holds one user's department names, photo, real name and id in public fields.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

/**
 * 心得举报查看人们
 */
public class FeelingsReportListBean {

    public String deptNames;
    public String profilePhoto;
    public String realName;
    public String userId;
}
