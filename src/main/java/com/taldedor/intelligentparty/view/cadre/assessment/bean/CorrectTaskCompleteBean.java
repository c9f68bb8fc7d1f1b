/*
 * Joins the completion, the measure and the clause for one task item, each as its own nested bean.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CorrectTaskCompleteBean {
    /**
     * complete : {"content":"dddd","throughTime":1685498252000,"rejectedTime":1685522152000,"files":"aa03a42f607746cdb4fc558d4cdb229b","completeId":"952ed353ccdc495baf3bd58b5fab484f","status":"1","measuresId":"1f6818a43accc3b59e3277ec9c85d27b","submitTime":1685478379000}
     * measures : {"completeDeadline":1685178421000,"content":"12345","submitTime":1685178421000,"itemId":"c9c715620f8d08c60b1f94af12477141","rejectedTime":1685178421000,"measuresId":"6ab7a49a8fd35f06fd8ae519befa455e","status":"0"}
     * clause : {"categoryName":"经营业务","clauseContent":"绩效管理零负担培训签到率82.5%，低于设定目标值（100%）","uncommittedNum":1,"assessmentContent":"绩效管理零负担培训签到率82.5%，低于设定目标值（100%）","notAuditedNum":1,"contentNumber":"1.5","throughNumber":0,"completeLength":1,"taskId":"d6b8d07b389a4d84b43b2b81bfc3b4b8","isAddClause":false}
     */

    public CadreAssessmentComplete complete;
    /**
     * complete and measures each declare their own measuresId; they are separate fields, and
     * nothing here keeps them equal.
     */
    public CadreAssessmentMeasures measures;
    /**
     * The sample's clause holds more keys than CadreAssessmentClause declares, such as
     * uncommittedNum and isAddClause, and those keys have no field here.
     */
    public CadreAssessmentClause clause;

}
