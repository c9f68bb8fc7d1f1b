/*
 * One objective's name with nullable goal, achieved-goal and rate numbers.
 */
package com.taldedor.intelligentparty.view.organization_develop.bean;

public class TalentPlanObjectiveBean {

    public String name;

    public Double goal;

    public Double achievedGoal;

    public Double rate;
}
