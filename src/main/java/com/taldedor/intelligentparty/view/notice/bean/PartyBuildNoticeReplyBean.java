/*
 * Holds one reply record: eId and eName, reply and read status ints, and the reply's notice id,
 * title and time strings. Every field is reached only through its getter and setter, and the ints
 * are 0 until set.
 */
package com.taldedor.intelligentparty.view.notice.bean;

public class PartyBuildNoticeReplyBean {
    private String eId;
    private String eName;
    private int replyStatus;
    private String replyNoticeId;
    private String replyTitle;
    private String replyTime;
    private int readStatus;

    public String getReplyNoticeId() {
        return replyNoticeId;
    }

    public void setReplyNoticeId(String replyNoticeId) {
        this.replyNoticeId = replyNoticeId;
    }

    public String getReplyTitle() {
        return replyTitle;
    }

    public void setReplyTitle(String replyTitle) {
        this.replyTitle = replyTitle;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * The accessors for eId and eName are named geteId/seteId and geteName/seteName because the
     * field names begin with a lowercase letter.
     */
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

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }
}
