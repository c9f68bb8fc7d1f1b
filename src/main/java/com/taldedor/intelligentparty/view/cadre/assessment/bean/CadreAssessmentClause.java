package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CadreAssessmentClause {

    /**
     * categoryName : 经营业务
     * clauseContent : 绩效管理零负担培训签到率82.5%，低于设定目标值（100%）
     * uncommittedNum : 1
     * assessmentContent : 绩效管理零负担培训签到率82.5%，低于设定目标值（100%）
     * notAuditedNum : 1
     * contentNumber : 1.5
     * throughNumber : 0
     * completeLength : 1
     * taskId : d6b8d07b389a4d84b43b2b81bfc3b4b8
     * isAddClause : false
     */
    public String clauseId;
    /**
     * Sample keys such as uncommittedNum, notAuditedNum and isAddClause have no field here, so
     * this bean does not keep them.
     */
    public String categoryName;
    public String clauseContent;
    public String responsibleUserId;
    /**
     * Text, not a number: the sample value "1.5" would fail an integer parse.
     */
    public String contentNumber;
    public String taskId;
}
