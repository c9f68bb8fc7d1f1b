/*
 * Holds one party member's manuscript counts in two groupings plus an overall total. The first
 * grouping is by review state (passed, pending, rejected, released, unpublished) and the second by
 * content form (text, text with pictures, link). Every field is an int that defaults to 0 and is
 * stored unchanged.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党员端，党员稿件统计信息
 * 描述:党员端，党员稿件统计信息
 */
public class BigDataPartyMemberManuscriptStatisticsBean {

    /**
     * passNum : 1
     * auditNum : 0
     * rejectNum : 0
     * releaseNum : 3
     * unpublishedNum : 0
     * wordNum : 0
     * wordAndPicNum : 0
     * urlNum : 0
     * allNum : 1
     */

    private int passNum;//审核通过
    private int auditNum;//待审核
    private int rejectNum;//审核驳回
    private int releaseNum;//已发布
    private int unpublishedNum;//未通过

    /**
     * The content-form counts are a separate breakdown from the review-state counts above. In the
     * sample all three are 0 even though allNum is 1.
     */
    private int wordNum;//纯文字
    private int wordAndPicNum;//图文
    private int urlNum;//链接
    /**
     * allNum is not computed from the other counts, and no sum is enforced. In the sample allNum
     * is 1 while releaseNum is 3, so a total cannot be rebuilt by adding fields.
     */
    private int allNum;//总稿件数

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public int getAuditNum() {
        return auditNum;
    }

    public void setAuditNum(int auditNum) {
        this.auditNum = auditNum;
    }

    public int getRejectNum() {
        return rejectNum;
    }

    public void setRejectNum(int rejectNum) {
        this.rejectNum = rejectNum;
    }

    public int getReleaseNum() {
        return releaseNum;
    }

    public void setReleaseNum(int releaseNum) {
        this.releaseNum = releaseNum;
    }

    public int getUnpublishedNum() {
        return unpublishedNum;
    }

    public void setUnpublishedNum(int unpublishedNum) {
        this.unpublishedNum = unpublishedNum;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getWordAndPicNum() {
        return wordAndPicNum;
    }

    public void setWordAndPicNum(int wordAndPicNum) {
        this.wordAndPicNum = wordAndPicNum;
    }

    public int getUrlNum() {
        return urlNum;
    }

    public void setUrlNum(int urlNum) {
        this.urlNum = urlNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }
}
