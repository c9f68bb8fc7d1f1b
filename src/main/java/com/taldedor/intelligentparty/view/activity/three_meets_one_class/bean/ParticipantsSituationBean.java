/*
 * Describes one person's attendance at a meeting: department, person, check type and status,
 * absence result, and who signed for them.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

/**
 * 三会一课人员出席情况
 */

public class ParticipantsSituationBean {
    public String departId;
    public String departName;
    public String empId;
    public String empName;


    public String checkType;

    /**
     * 替他签的人的身份
     */
    public String allographName;


    public String absentResult;

    /**
     * 选择部门id
     */
    public String planId;

    /**
     * 选择部门人员id
     */
    public String unId;
    public String checkStatus;
}
