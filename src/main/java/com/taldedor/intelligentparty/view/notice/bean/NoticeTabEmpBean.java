/*
 * Pairs an int type with an nteId string. The constructor requires both values, and each can be
 * changed later through its setter.
 */
package com.taldedor.intelligentparty.view.notice.bean;

public class NoticeTabEmpBean {
    private int type;
    private String nteId;

    public NoticeTabEmpBean(int type, String nteId) {
        this.type = type;
        this.nteId = nteId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNteId() {
        return nteId;
    }

    public void setNteId(String nteId) {
        this.nteId = nteId;
    }
}
