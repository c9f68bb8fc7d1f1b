/*
 * Three public int counters, zero until set; nothing is derived here.
 */
package com.taldedor.intelligentparty.view.plan.bean;

public class PlanStatBean {
    public int TotalCount;
    public int CompletedCount;
    public int RoughCount;
}
