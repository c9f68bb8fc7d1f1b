/*
 * Describes one entry in a plan list: id, title, start and end times, creater, content, plan type
 * and status, child plans and attachments. The constructor fills every field except plan_type and
 * plan_status, which stay 0 and null unless set afterwards. ChildPlan keeps only a title and two
 * times.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class PlanListBean implements Serializable {


    /**
     * plan_id : 425df460-ce2a-11e9-938f-e4434b5de2c0
     * plan_title : 不只是machine
     * start_time : 2019/9/3 14:29:23
     * end_time : 2019/9/3 14:29:23
     * creater : admin
     * content : 测试回复功能
     * childPlans : []
     * plan_type : 1
     * plan_status : in
     */

    public String plan_id;
    public String plan_title;
    public String start_time;
    public String end_time;
    public String creater;
    public String content;
    /**
     * plan_type is an int, while plan_status holds text such as "in" in the sample.
     */
    public int plan_type;
    public String plan_status;
    public List<ChildPlan> childPlans;
    /**
     * enclosure keeps the list reference passed to the constructor. That list is not copied.
     */
    public List<EnclosureBean> enclosure;

    public PlanListBean(String plan_id, String plan_title, String start_time, String end_time, String creater, String content, List<ChildPlan> childPlans, List<EnclosureBean> enclosure) {
        this.plan_id = plan_id;
        this.plan_title = plan_title;
        this.start_time = start_time;
        this.end_time = end_time;
        this.creater = creater;
        this.content = content;
        this.childPlans = childPlans;
        this.enclosure = enclosure;
    }

    /**
     * This ChildPlan is static nested, unlike PlanDetailBean's ChildPlan, so it can be created
     * without an outer instance.
     */
    public static class ChildPlan implements Serializable {
        public String title;
        public String start_time;
        public String end_time;

        public ChildPlan(String title, String start_time, String end_time) {
            this.title = title;
            this.start_time = start_time;
            this.end_time = end_time;
        }
    }
}
