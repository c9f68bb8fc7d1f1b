/*
 * Holds one measure to submit; completeDeadline is a string here, while CadreAssessmentMeasures
 * types it as a Long.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CommitMeasuresJsonBean {

    /**
     * itemId : ff384a0b680d9e9120cbad7a1fa0d38d
     * content : 整改内容1
     * completeDeadline : 1683215988790
     */
    public String itemId;
    public String content;
    public String completeDeadline;
}
