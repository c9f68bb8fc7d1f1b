/*
 * Holds a delay request as flat strings, including targetDelayTime, which
 * CorrectTaskDelayRecordBean instead types as a Long.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class AddCorrectTaskDelayBean {
    public String businessId;
    public String businessType;
    public String whyDelay;
    public String creatTime;
    public String operationUserId;
    public String responsibleUserId;
    public String targetDelayTime;
}
