/*
 * Bundles an id with a list of QuestionnaireResponseCommitBean answers.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import com.taldedor.intelligentparty.bean.QuestionnaireResponseCommitBean;

import java.util.List;

public class MultiQuestionCommitBean {
    public String id;
    public List<QuestionnaireResponseCommitBean> answers;

}
