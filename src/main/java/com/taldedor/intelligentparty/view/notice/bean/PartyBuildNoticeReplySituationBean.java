/*
 * Summarizes one entry's replies: eId, eName, a reply status, an unread count and a list of
 * PartyBuildNoticeReplyBean records, plus a local isSelect flag. The list is stored and returned
 * as the same reference and stays null until setReplyList is called.
 */
package com.taldedor.intelligentparty.view.notice.bean;

import java.util.List;

public class PartyBuildNoticeReplySituationBean {
    private String eId;
    private String eName;
    private int replyStatus;
    private int unReadNum;
    private List<PartyBuildNoticeReplyBean> replyList;
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean isSelect;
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

    public List<PartyBuildNoticeReplyBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<PartyBuildNoticeReplyBean> replyList) {
        this.replyList = replyList;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
