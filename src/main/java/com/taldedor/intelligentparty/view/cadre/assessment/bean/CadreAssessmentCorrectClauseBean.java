/*
 * Holds one clause as four strings; CorrectTaskCorrectClauseBean declares the same four fields
 * under the same names.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CadreAssessmentCorrectClauseBean {

    /**
     * categoryName : 测试
     * assessmentContent : 测试n
     * contentNumber : 1
     */
    public String categoryName;
    public String assessmentContent;
    public String responsibleUserId;
    public String contentNumber;
}
