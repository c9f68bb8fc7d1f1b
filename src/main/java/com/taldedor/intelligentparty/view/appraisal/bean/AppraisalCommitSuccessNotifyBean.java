/*
 * Message object sent after an appraisal result is submitted, carrying a single code value.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

/**
 * 评测结果提交完成后的通知
 */
public class AppraisalCommitSuccessNotifyBean {

    public String code;

}
