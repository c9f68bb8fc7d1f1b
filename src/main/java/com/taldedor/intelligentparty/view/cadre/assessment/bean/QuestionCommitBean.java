/*
 * Holds one question as a title and a type, both strings.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class QuestionCommitBean {
    public String title;
    public String type;
}
