/*
 * Holds a vote's tallied results: headcounts by state, a count and a rate per option, and each
 * person's chosen options, all as public fields with no logic.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class VoteStatisticsBean {
    public String voteId;
    public String maxSelect;
    public int anonymous;
    public String deadline;
    public String title;
    public int empcount;//发起总人数
    public int alreadycount;//已投总人数
    public int notcount;
    public int waivercount;
    public List<OptionResult> option;
    public List<PeopleResult> vote_emp;

    public static class OptionResult{
        public String optionId;
        public String option_title;
        public int option_selection_sum;
        /**
         * The rate is kept as a String beside the integer count; nothing here computes one from
         * the other.
         */
        public String option_selection_rate;
    }

    public static class PeopleResult{
        public String eid;
        public String ename;
        public String imgpath;
        public List<String> option_Result;
    }
}
