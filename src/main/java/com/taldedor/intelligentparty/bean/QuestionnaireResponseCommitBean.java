/*
 * Holds one answer row for submitting a questionnaire: a question_id with an answer_id and a
 * short_answer slot.
 */
package com.taldedor.intelligentparty.bean;

public class QuestionnaireResponseCommitBean {
    public String question_id;     //"question_id": "2b98cf36-59d2-4115-a987-e0fa37cbdc02",
    public String answer_id;       //"answer_id": "51a2806f-b18b-444a-972e-803621d0c8ca"
    public String short_answer;    //"short_answer": "93e150f5-d877-4e89-ba96-08be52f9112d"
}
