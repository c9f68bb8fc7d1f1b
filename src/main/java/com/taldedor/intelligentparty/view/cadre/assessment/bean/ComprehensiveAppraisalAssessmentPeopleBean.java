/*
 * Links one person, by eId and eName, to an examination and its status.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class ComprehensiveAppraisalAssessmentPeopleBean {

    /**
     * status : 1
     * examinationId : c1976cc85a6c6c6946047708c42f35cb
     * examinationTitle : 测试
     * creatTime : 2023-04-07 10:27
     */
    public String status;
    public String eId;
    public String eName;
    public String examinationId;
    public String examinationTitle;
    /**
     * The sample gives formatted text here, not a number like creatTime in
     * CadreAssessmentListBean.
     */
    public String creatTime;
}
