/*
 * Carries a single string, qid, and nothing else.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class AddQuestionResultBean {
    public String qid;
}
