/*
 * Public, logic-free fields for one plan; AllPlanFragment gathers these from
 * PlanListBean.TaskModel into the list that PlanAdapter displays.
 */
package com.taldedor.intelligentparty.view.plan.bean;

import java.util.List;

public class PlanDetailBean {
    public String PID;
    public String CreateTime;
    public String StartTime;
    public String EndTime;
    public String Title;
    public String Message;
    public int Remind;//提醒1不在提醒0
    public String RemindType;//时间单位 day ，hour
    public int PValue;//进度
    public int IsOper;//是否创建人
    public String Num;

    public String ResponsibleID;
    public String ResponsibleIcon;
    public String ResponsibleName;
    /**
     * Null until assigned; nothing in this class creates the list.
     */
    public List<ParticipatePeople> participatePeople;
    public String CancellationReasons;
    public String CancellationTime;
    public boolean  isSelectTaskPlan;

    /**
     * Non-static inner class, so each instance needs, and keeps a reference to, an enclosing
     * PlanDetailBean.
     */
    public class ParticipatePeople {
        public String PAID;
        public String name;
        public String Eid;
        public String ImgPath;
    }
}
