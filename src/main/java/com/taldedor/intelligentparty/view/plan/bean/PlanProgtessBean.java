/*
 * Carries the field names of PlanProgressBean2.RecordDataBean, but as public String fields where
 * that class uses int and long.
 */
package com.taldedor.intelligentparty.view.plan.bean;

import com.taldedor.intelligentparty.bean.BaseListBean;

public class PlanProgtessBean extends BaseListBean {
    public String AddTime;
    public String Dis;
    public String EID;
    public String EName;
    public String JoinID;
    public String JoinTitle;
    public String PID;
    public String PTime;
    public String PValue;
    public String SeqNum;
}
