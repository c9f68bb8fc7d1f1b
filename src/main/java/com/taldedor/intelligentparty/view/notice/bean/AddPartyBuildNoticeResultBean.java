/*
 * Carries a single notice id string through its getter and setter.
 */
package com.taldedor.intelligentparty.view.notice.bean;

public class AddPartyBuildNoticeResultBean {
    private String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
