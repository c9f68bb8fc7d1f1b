/*
 * One questionnaire answer to submit: question id, chosen answer id and free-text answer.
 */
package com.taldedor.intelligentparty.bean;

public class CommitQuestionnaireResultBean {
    public String question_id;
    public String answer_id;
    public String short_answer;
}
