/*
 * Plain public holder of five string fields, with no logic.
 */
package com.taldedor.intelligentparty.view.plan.bean;

public class PlanJoinPeopleBean {
    public String PLID;
    public String EID;
    public String EName;
    public String ImgPath;
    public String PID;
}
