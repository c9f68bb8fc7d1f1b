/*
 * Describes a correction task's own fields together with itemList, its clauses held as
 * CadreAssessmentClause entries.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

public class PersonalCorrectTaskDetailBean {

    /**
     * content : 次日
     * submitDeadline : 0
     * title : 次日
     * itemList : [{"categoryName":"80","clauseContent":"哈哈哈喝酒大把","uncommittedNum":0,"isAddClause":false,"assessmentContent":"哈我呢咯的裤头4的2不的问偶","completeLength":1,"notAuditedNum":3,"contentNumber":"1","throughNumber":0,"rejectedNum":0,"taskId":"2b4396b6befc4a0b913449730e097day"}]
     * remindCycle : 2
     * remindTime : 2023-07-18 15:07:08
     * itemId : 2b4396b6befc4a0b913449720e097daya
     * status : 0
     * files :
     * createTime : 1689664904000
     * itemType : 0
     * taskId : 2b4396b6befc4a0b913449730e097day
     */

    public String auditorUserId;
    public String content;
    public Long submitDeadline;
    public String title;
    public String remindCycle;
    public String remindTime;
    public String itemId;
    public String status;
    public String files;
    /**
     * createTime is a Long here, while CorrectTaskDetailBean.TaskDetails stores createTime as a
     * string.
     */
    public Long createTime;
    public String itemType;
    public String taskId;
    /**
     * The sample's items carry keys such as uncommittedNum and notAuditedNum, which
     * CadreAssessmentClause has no fields for.
     */
    public List<CadreAssessmentClause> itemList;
}
