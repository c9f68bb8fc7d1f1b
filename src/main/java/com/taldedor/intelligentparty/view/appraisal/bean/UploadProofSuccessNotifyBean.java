/*
 * Message sent after proof files are uploaded, carrying the uploaded files and an int
 * uploadPosition for the receiver.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import com.taldedor.intelligentparty.bean.BaseFileBean;

import java.util.List;

/**
 * 证明上传成功后通知
 */
public class UploadProofSuccessNotifyBean {

    public List<BaseFileBean> proofList;
    public int uploadPosition;
}
