/*
 * Records one delay with its reason, the users on both sides and the new target time.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CorrectTaskDelayRecordBean {

    /**
     * businessType : 3
     * creatTime : 1685610630000
     * whyDelay : 不知道
     * businessId : 58082ffcd0bd4c41983facf7d2a12e8d
     * targetDelayTime : 1688279125000
     * id : 200fcfc9b4ca4d70b21c160ba602c871
     */

    public String businessType;
    public String creatTime;
    public String whyDelay;
    public String operationUserId;
    public String operationUserName;
    public String responsibleUserName;
    public String businessId;
    /**
     * The only Long field here, so it may be null and needs a check before unboxing. creatTime is
     * text even though the sample gives a number.
     */
    public Long targetDelayTime;
    public String responsibleUserId;
    public String id;
}
