package com.taldedor.intelligentparty.view.appraisal.bean;

/**
 * 创建成功后通知
 */
public class AddAppraisalSuccessNotifyBean {
}
