/*
 * Holds six string fields: an e-prefixed id and name, plus an mconfirm code with its name, date
 * and detail. Each field has a plain getter and setter with no checks or conversion.
 */
package com.taldedor.intelligentparty.view.meet.bean;

/**
 * All fields start as null until they are set. The getters return whatever was stored, null
 * included, so callers that display these values must handle null themselves.
 */
public class MeetSystemNotJoinMeetReasonBean {

    private String eId;
    private String eName;
    private String mconfirm;
    private String mconfirmName;
    private String mconfirmDate;
    private String mconfirmDetail;

    public String geteId() {
        return eId;
    }

    public void seteId(String eId) {
        this.eId = eId;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String getMconfirm() {
        return mconfirm;
    }

    public void setMconfirm(String mconfirm) {
        this.mconfirm = mconfirm;
    }

    public String getMconfirmName() {
        return mconfirmName;
    }

    public void setMconfirmName(String mconfirmName) {
        this.mconfirmName = mconfirmName;
    }

    public String getMconfirmDate() {
        return mconfirmDate;
    }

    public void setMconfirmDate(String mconfirmDate) {
        this.mconfirmDate = mconfirmDate;
    }

    public String getMconfirmDetail() {
        return mconfirmDetail;
    }

    public void setMconfirmDetail(String mconfirmDetail) {
        this.mconfirmDetail = mconfirmDetail;
    }
}
