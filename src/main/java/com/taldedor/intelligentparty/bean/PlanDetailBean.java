/*
 * Models a plan's detail view. It holds the title, content, predecessor plan id, owning
 * department, start and end times, publisher, and the auto_create settings. Four lists hold
 * sub-plans, participants, attached files and feedback texts. The three nested types are
 * non-static inner classes and the outer class is Serializable, so a whole detail tree can be
 * serialized as one object. All scalar values are strings.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class PlanDetailBean implements Serializable {


    /**
     * plan_title : 22
     * content : ddc
     * pre_plan_id :
     * user_dept_id : 5
     * start_time : 2019/9/11 19:44:53
     * end_time : 2019/9/17 19:44:57
     * auto_create_time : 2019/9/11 19:45:17
     * auto_effect_end_time : 2019/9/15 00:00:00
     * auto_effect_start_time : 2019/9/11 00:00:00
     * auto_create_cycle : day
     * auto_create_frequency : 2
     * sub_plan : [{"plan_id":"ee1fc41c-d4f4-11e9-92b1-e4434b5de2c0","plan_title":"ttt","start_time":"2019/9/11
     * 00:00:00","end_time":"2019/9/12 00:00:00"},{"plan_id":"de3b999a-d4f4-11e9-a6c4-e4434b5de2c0","plan_title":"ddd",
     * "start_time":"2019/9/11 00:00:00","end_time":"2019/9/11 00:00:00"}]
     * files : [{"file_id":"c2d60db0-d4dc-11e9-abe0-e4434b5de2c0","file_name":"ccc","url":""}]
     */

    public String plan_title;
    public String content;
    /**
     * pre_plan_id is empty in the sample, so check for empty as well as null.
     */
    public String pre_plan_id;
    public String user_dept_id;
    public String start_time;
    public String end_time;
    public String publisher;
    public String auto_create_time;
    public String auto_effect_end_time;
    public String auto_effect_start_time;
    /**
     * auto_create_cycle and auto_create_frequency are stored as text, such as "day" and "2", and
     * nothing here combines them.
     */
    public String auto_create_cycle;
    public String auto_create_frequency;
    public List<ChildPlan> sub_plan;
    public List<PlanJoin> plan_join;
    public List<File> files;
    /**
     * Feedback appears twice: as this list of strings and per participant in
     * PlanJoin.plan_feedback_content. Nothing keeps the two in step.
     */
    public List<String> plan_feedback_content;

    /**
     * Each instance of this inner class needs an enclosing PlanDetailBean and serializes a hidden
     * reference to it. That works only because the outer class is Serializable too.
     */
    public class ChildPlan implements Serializable {
        /**
         * plan_id : ee1fc41c-d4f4-11e9-92b1-e4434b5de2c0
         * plan_title : ttt
         * start_time : 2019/9/11 00:00:00
         * end_time : 2019/9/12 00:00:00
         */

        public String plan_id;
        public String plan_title;
        public String start_time;
        public String end_time;
    }

    /**
     * deptname, ename and plan_feedback_content are not in the sample, so they stay null when the
     * data lacks them.
     */
    public class PlanJoin implements Serializable {
        /**
         * deptid : 5
         * eid : 118
         * sex : 男
         * imgpath :
         */

        public String deptid;
        public String deptname;
        public String eid;
        public String ename;
        public String sex;
        public String imgpath;
        public String plan_feedback_content;
    }

    /**
     * Because this class is named File, it hides java.io.File inside PlanDetailBean. Use the
     * qualified name if the JDK type is needed here.
     */
    public class File implements Serializable {
        /**
         * file_id : c2d60db0-d4dc-11e9-abe0-e4434b5de2c0
         * file_name : ccc.jpg
         * url : ccc
         */

        public String file_id;
        public String file_name;
        public String url;
    }
}
