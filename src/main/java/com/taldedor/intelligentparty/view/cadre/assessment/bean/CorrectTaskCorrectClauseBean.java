/*
 * Holds one clause as four strings, matching CadreAssessmentCorrectClauseBean field for field;
 * contentNumber is text, not a number.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CorrectTaskCorrectClauseBean {

    /**
     * categoryName : 测试是否
     * assessmentContent : 测试书福黑人了爱我人我就通我
     * contentNumber : 1
     */

    public String categoryName;
    public String assessmentContent;
    public String responsibleUserId;
    public String contentNumber;
}
