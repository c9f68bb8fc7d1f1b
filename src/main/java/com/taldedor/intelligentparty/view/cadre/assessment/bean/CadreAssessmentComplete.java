package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CadreAssessmentComplete {

    /**
     * content : dddd
     * throughTime : 1685498252000
     * rejectedTime : 1685522152000
     * files : aa03a42f607746cdb4fc558d4cdb229b
     * completeId : 952ed353ccdc495baf3bd58b5fab484f
     * status : 1
     * measuresId : 1f6818a43accc3b59e3277ec9c85d27b
     * submitTime : 1685478379000
     */
    public String content;
    /**
     * These times are epoch milliseconds in boxed Longs. Any of them may be null, so check before
     * unboxing.
     */
    public Long throughTime;
    public Long rejectedTime;
    public String files;
    public String completeId;
    public String status;
    public String measuresId;
    public Long submitTime;
}
