/*
 * Holds one person to be appraised, with id, name, status and total score, all as strings.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

public class MyAppraisalPeopleListBean {

    public String targetEmpId;
    public String targetEmpName;
    public String status;
    public String totalScore;//总分
}
