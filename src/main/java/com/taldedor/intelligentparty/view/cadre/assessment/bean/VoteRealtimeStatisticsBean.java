/*
 * Holds vote statistics as a summary Model plus a list of per-questionnaire entries. Each entry
 * holds its questions, and each question holds its options with selection counts and rates. Counts
 * are strings at every level except option_selection_sum.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class VoteRealtimeStatisticsBean {

    public Model model;
    public List<StatisticsList> list;

    public static class Model {
        /**
         * questionnaire_title : 译泽分数统计查看
         * questionnaire_waiver_sum : 0
         * questionnaire_id : 436a151da532433ca355c99449dd1bfa
         * questionnaire_sum : 2
         * questionnaire_createtime : 2023-09-12 10:37:32
         * questionnaire_not_sum : 1
         * questionnaire_level : 1
         * questionnaire_status : 0
         * questionnaire_level_name : 讲述保证
         */

        public String questionnaire_title;
        public String questionnaire_waiver_sum;
        public String questionnaire_id;
        public String questionnaire_sum;
        public String questionnaire_createtime;
        /**
         * Model adds assessor_eid and the level fields, which StatisticsList entries do not
         * declare.
         */
        public String assessor_eid;
        public String questionnaire_not_sum;
        public String questionnaire_level;
        public String questionnaire_status;
        public String questionnaire_level_name;
    }
    public static class StatisticsList {
        public String questionnaire_title;
        public String questionnaire_waiver_sum;
        public String questionnaire_id;
        public String questionnaire_sum;
        public String questionnaire_createtime;
        public String questionnaire_not_sum;
        public String questionnaire_status;
        public List<QuestionnaireQuestion> questionnaire_questions;
    }
    public static class QuestionnaireQuestion {
        public String question_id;
        public String question_title;
        public String question_sum;
        public String question_type;
        /**
         * jige_score is a string here but an Integer in
         * VoteStatisticsTotalBean.QuestionnaireQuestion, so the two nested types are not
         * interchangeable.
         */
        public String jige_score;
        public List<QuestionOption> question_options;
    }
    public static class QuestionOption {
        /**
         * option_selection_sum : 2
         * option_title : 评审方式，第一次写
         * option_selection_rate : 100%2322
         */

        public int option_selection_sum;
        public String option_title;
        public String option_selection_rate;
    }
}
