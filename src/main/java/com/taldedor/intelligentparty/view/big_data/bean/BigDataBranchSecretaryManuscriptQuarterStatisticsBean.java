/*
 * Holds statistics made of three int totals, tdgj, fbgj and wcl, plus a list of per-quarter rows
 * of type QuarterStatistics. Every member is a plain getter or setter over a private field, with
 * no checks or derived values. Unset ints therefore read 0 and an unset list reads null.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataBranchSecretaryManuscriptQuarterStatisticsBean {


    private int tdgj;
    private int fbgj;
    private int wcl;

    private List<QuarterStatistics> statNetManuscriptZbVOS;

    public int getTdgj() {
        return tdgj;
    }

    public void setTdgj(int tdgj) {
        this.tdgj = tdgj;
    }

    public int getFbgj() {
        return fbgj;
    }

    public void setFbgj(int fbgj) {
        this.fbgj = fbgj;
    }

    public int getWcl() {
        return wcl;
    }

    public void setWcl(int wcl) {
        this.wcl = wcl;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<QuarterStatistics> getStatNetManuscriptZbVOS() {
        return statNetManuscriptZbVOS;
    }

    public void setStatNetManuscriptZbVOS(List<QuarterStatistics> statNetManuscriptZbVOS) {
        this.statNetManuscriptZbVOS = statNetManuscriptZbVOS;
    }
    /**
     * One quarter's row: quarter is a String label here, and both counts are floats, so a count of
     * 12 prints as "12.0".
     */
    public static class QuarterStatistics{
        private String quarter;
        private float receiveYueGaoCount;
        private float receiveTouGaoCount;

        public String getQuarter() {
            return quarter;
        }

        public void setQuarter(String quarter) {
            this.quarter = quarter;
        }

        public float getReceiveYueGaoCount() {
            return receiveYueGaoCount;
        }

        public void setReceiveYueGaoCount(float receiveYueGaoCount) {
            this.receiveYueGaoCount = receiveYueGaoCount;
        }

        public float getReceiveTouGaoCount() {
            return receiveTouGaoCount;
        }

        public void setReceiveTouGaoCount(float receiveTouGaoCount) {
            this.receiveTouGaoCount = receiveTouGaoCount;
        }
    }
}
