/*
 * Holds the aggregated results of one questionnaire: id, title, response total, status and
 * creation time, plus questionnaire_questions. Each question carries a title, a type and an answer
 * total. In the sample, option questions then carry question_options with per-option counts and
 * rates. Free-text questions carry question_briefanswer entries with results and insert times.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class QuestionnaireStatisticsBean {


    /**
     * questionnaire_id : 19f9ec9f-4cf0-11ea-b3b5-e4434b5de2c0
     * questionnaire_title : 调研 - 普发形式
     * questionnaire_sum : 1
     * questionnaire_status : 未发布
     * questionnaire_createtime : 2020/3/6 10:42:55
     * questionnaire_questions : [{"question_title":"1","question_type":"多选","question_sum":1,"question_options":[{"option_title":"1","option_selection_sum":0,"option_selection_rate":"0%"},{"option_title":"1","option_selection_sum":1,"option_selection_rate":"100%"}]},{"question_title":"2","question_type":"问答","question_sum":0,"question_briefanswer":[]},{"question_title":"3","question_type":"单选","question_sum":0,"question_options":[{"option_title":"111","option_selection_sum":0,"option_selection_rate":"0%"},{"option_title":"222","option_selection_sum":0,"option_selection_rate":"0%"}]}]
     */

    public String questionnaire_id;
    public String questionnaire_title;
    /**
     * questionnaire_sum is a string, so parse it before doing arithmetic.
     */
    public String questionnaire_sum;
    public String questionnaire_status;
    public String questionnaire_createtime;
    public List<QuestionnaireQuestionBean> questionnaire_questions;

    public static class QuestionnaireQuestionBean {
        /**
         * question_title : 1
         * question_type : 多选
         * question_sum : 1
         * question_options : [{"option_title":"1","option_selection_sum":0,"option_selection_rate":"0%"},{"option_title":"1","option_selection_sum":1,"option_selection_rate":"100%"}]
         */

        public String question_title;
        public String question_type;
        /**
         * question_sum is a string here, although the sample sends a bare number.
         */
        public String question_sum;
        public List<QuestionOptionBean> question_options;
        /**
         * In the sample, option questions omit question_briefanswer and free-text ones omit
         * question_options. Check whichever list you need for null.
         */
        public List<QuestionBriefanswer> question_briefanswer;
    }

    public static class QuestionOptionBean {
        /**
         * option_title : 1
         * option_selection_sum : 0
         * option_selection_rate : 0%
         */

        public String option_title;
        public String option_selection_sum;
        /**
         * The rate arrives preformatted with a percent sign, so strip the sign before parsing. In
         * the sample, an option picked 1 time out of a question_sum of 1 shows "100%".
         */
        public String option_selection_rate;
    }

    public static class QuestionBriefanswer {
        public String insertTime;
        public String result;
    }
}
