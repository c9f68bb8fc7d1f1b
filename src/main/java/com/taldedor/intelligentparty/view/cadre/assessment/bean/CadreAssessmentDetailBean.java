/*
 * Describes one assessment through its scalar fields and the creator as a nested User, and holds
 * its questionnaires twice: as one flat list and grouped per person in QuestionListGroup.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;

import java.util.List;

public class CadreAssessmentDetailBean {

    /**
     * assessmentId : 6ca5687d9aca48058691b0dbfc3814e6
     * title : 测试
     * type : 0
     * isLeaderCheck : 1
     * effectiveTime : 1685150251000
     * content : <p>测试<br></p>
     * status : 0
     */
    public String assessmentId;
    public String title;
    public String type;
    public String isLeaderCheck;
    /**
     * A primitive long, so a missing value reads as 0. The effectiveTime in
     * CadreAssessmentListBean is a Long and reads as null instead.
     */
    public long effectiveTime;
    public String content;
    public String status;
    public User creatorUser;
    /**
     * voteUsers, collaborationUsers and examineeUsers are each a single string, not a list.
     */
    public String voteUsers;
    public String collaborationUsers;
    public String examineeUsers;
    public List<QuestionnairePublishBean> questionnaireList;
    public List<QuestionListGroup> questionListGroupList;

    public static class User {
        public String EId;
        public String Name;

    }
    public static class QuestionListGroup {
        public String eid;
        public String ename;
        public List<QuestionnairePublishBean> questionnaireList;
    }
}
