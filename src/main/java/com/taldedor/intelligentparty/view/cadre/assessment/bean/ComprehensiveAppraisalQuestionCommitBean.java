/*
 * Holds one question type by typename with its answer choices, each a title paired with a score.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class ComprehensiveAppraisalQuestionCommitBean {

    /**
     * typename : 党员组织关系是否在本企业内
     * questions : [{"title":"是","score":"123"},{"title":"否","score":"123"}]
     */
    public String typename;
    public List<Question> questions;

    public static class Question {
        /**
         * title : 是
         * score : 123
         */
        public String title;
        /**
         * The score is a string, as in the sample's "123", so it must be parsed before any
         * arithmetic.
         */
        public String score;
    }
}
