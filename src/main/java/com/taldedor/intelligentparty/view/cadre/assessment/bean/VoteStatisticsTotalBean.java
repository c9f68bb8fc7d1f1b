/*
 * Holds one questionnaire's totals, with camelCase top-level fields and a nested list whose fields
 * keep snake_case names.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

/**
 * 整改 总考评
 */
public class VoteStatisticsTotalBean {
    /**
     * 整改问卷
     */
    public String assessorEid;
    public String questionnaireId;
    public String questionnaireTitle;
    public String number;
    public String level;
    public String levelName;
    public String rectificationName;
    public List<QuestionnaireStatistics> list;
    /**
     * A primitive boolean, so it starts false on a new instance.
     */
    public boolean isSelectedLocal;
    public static class QuestionnaireStatistics {
        public String questionnaire_createtime;
        public String questionnaire_id;
        /**
         * These counts are Integers, unlike the string counts in VoteRealtimeStatisticsBean, so
         * they can be null.
         */
        public Integer questionnaire_not_sum;
        public Integer questionnaire_waiver_sum;
        public String questionnaire_status;
        public String questionnaire_title;
        public Integer questionnaire_sum;
        public List<QuestionnaireQuestion> questionnaire_questions;

    }
    /**
     * Declares no option list, unlike VoteRealtimeStatisticsBean.QuestionnaireQuestion.
     */
    public static class QuestionnaireQuestion {
        public String question_id;
        public String question_title;
        public String question_type;
        public Integer jige_score;
        public String question_sum;
    }


}
