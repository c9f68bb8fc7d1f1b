/*
 * Holds a department name paired with a list of PlanSubBean entries, read and written only through
 * plain getters and setters.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.bean;

import java.util.ArrayList;

public class PlanBean {
    private String deptName;
    /**
     * The setter stores the caller's list object as given, and the field stays null until a list
     * is set.
     */
    private ArrayList<PlanSubBean> plans;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public ArrayList<PlanSubBean> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<PlanSubBean> plans) {
        this.plans = plans;
    }
}
