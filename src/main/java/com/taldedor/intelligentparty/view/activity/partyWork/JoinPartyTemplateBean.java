/*
 * Describes a flow. flow_step lists step groups in display order, and each group's step_list holds
 * steps whose step_option JoinPartyManageActivity reads as "1", "2" or "3" to work out the group's
 * status.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import java.io.Serializable;
import java.util.List;

public class JoinPartyTemplateBean implements Serializable {

    public String flow_id;
    public String instance_id;
    public String flow_title;
    public List<FlowStep> flow_step;

    /**
     * This is an inner, non-static class, so each instance belongs to an enclosing
     * JoinPartyTemplateBean.
     */
    public class FlowStep implements Serializable{

        public String step_group_title;
        public List<StepList> step_list;
    }

    public class StepList implements Serializable{

        public String step_id;

        public String step_title;

        public String step_option;
    }
}
