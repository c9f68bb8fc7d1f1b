/*
 * Holds one measure with its item and measure ids, its content, its status and three numeric
 * times.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CadreAssessmentMeasures {

    /**
     * completeDeadline : 1685178421000
     * content : 12345
     * submitTime : 1685178421000
     * itemId : c9c715620f8d08c60b1f94af12477141
     * rejectedTime : 1685178421000
     * measuresId : 6ab7a49a8fd35f06fd8ae519befa455e
     * status : 0
     */
    public Long completeDeadline;
    public String content;
    public Long submitTime;
    public String itemId;
    public Long rejectedTime;
    public String measuresId;
    public String status;
}
