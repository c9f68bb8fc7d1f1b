/*
 * Plain public holder of three string fields, with no logic.
 */
package com.taldedor.intelligentparty.view.plan.bean;

public class PlanDelayBean {
    public String DID;
    public String Message;
    public String DelayTime;
}
