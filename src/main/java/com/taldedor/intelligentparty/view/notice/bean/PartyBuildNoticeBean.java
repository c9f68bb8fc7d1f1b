package com.taldedor.intelligentparty.view.notice.bean;

/**
 * 通知公告
 * A notice or announcement in the received and published lists. status 1 is published;
 * replyStatus 1 replied, 0 not; isStar 1 starred; reLimit 0 means no reply is asked for.
 * selectLocal is the local choice in the batch screens and is not sent by the server.
 */
public class PartyBuildNoticeBean {

    private String noticeId;
    private String title;
    private int status;
    private String eName;
    private String insertTime;
    private int replyStatus;
    private int isStar;
    private int reLimit;
    private int empCount;
    private int replyCount;
    private int readCount;
    private boolean selectLocal;

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String geteName() {
        return eName;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public int getIsStar() {
        return isStar;
    }

    public int getReLimit() {
        return reLimit;
    }

    public int getEmpCount() {
        return empCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public boolean isSelectLocal() {
        return selectLocal;
    }

    public void setSelectLocal(boolean selectLocal) {
        this.selectLocal = selectLocal;
    }
}
