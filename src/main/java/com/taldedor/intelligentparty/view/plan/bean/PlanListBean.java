/*
 * List reply whose TaskModel rows AllPlanFragment appends to its shown plans.
 */
package com.taldedor.intelligentparty.view.plan.bean;

import com.taldedor.intelligentparty.bean.BaseListBean;

import java.util.List;

public class PlanListBean extends BaseListBean {
    public List<PlanDetailBean> TaskModel;
}
