/*
 * Carries manuscript statistics for the party committee secretary view. The top level holds two
 * overall counts and a rate, and gjtjYsSs holds one DeptManuscript entry per department. All
 * members are plain stored values: no method computes the rate or any count, and nothing links the
 * top-level totals to the per-department entries.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

/**
 * 名字:党委书记模块，稿件统计
 * 描述:党委书记模块，稿件统计
 */
public class BigDataPartyCommitteeSecretaryManuscriptStatisticsBean {

    /**
     * ysgj : 0
     * ssgj : 0
     * wcl : 100.0
     * gjtjYsSs : [{"deptName":"办公室","deptId":"800801","empCount":"13","sendYueGaoCount":"10","receiveYueGaoCount":"0","receiveTouGaoCount":"13"}]
     */

    private int ysgj;//应上传
    private int ssgj;//实刷稿件
    private float wcl;//完成率
    /**
     * gjtjYsSs stays null until it is set, so callers must check for null before iterating. A
     * missing list and an empty list are different states.
     */
    private List<DeptManuscript> gjtjYsSs;

    public int getYsgj() {
        return ysgj;
    }

    public void setYsgj(int ysgj) {
        this.ysgj = ysgj;
    }

    public int getSsgj() {
        return ssgj;
    }

    public void setSsgj(int ssgj) {
        this.ssgj = ssgj;
    }

    public float getWcl() {
        return wcl;
    }

    public void setWcl(float wcl) {
        this.wcl = wcl;
    }

    public List<DeptManuscript> getGjtjYsSs() {
        return gjtjYsSs;
    }

    public void setGjtjYsSs(List<DeptManuscript> gjtjYsSs) {
        this.gjtjYsSs = gjtjYsSs;
    }

    /**
     * In the sample, each count arrives as a quoted string such as "13", which matches the String
     * type of these count fields.
     */
    public static class DeptManuscript {
        /**
         * deptName : 办公室
         * deptId : 800801
         * empCount : 13
         * sendYueGaoCount : 10
         * receiveYueGaoCount : 0
         * receiveTouGaoCount : 13
         */

        private String deptId;
        private String deptName;
        private String empCount;
        private String receiveTouGaoCount;
        /**
         * Each *ToInt field is an int twin of a string count and has no key in the sample. Nothing
         * here parses the string, so the field reads 0 until setReceiveTouGaoCountToInt or a
         * sibling setter is called with a value parsed elsewhere.
         */
        private int receiveTouGaoCountToInt;
        private String receiveYueGaoCount;
        private int receiveYueGaoCountToInt;
        private String sendYueGaoCount;
        private int sendYueGaoCountToInt;

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getEmpCount() {
            return empCount;
        }

        public void setEmpCount(String empCount) {
            this.empCount = empCount;
        }

        /**
         * Returns the raw string. A blank or non-numeric value passes through untouched, so any
         * numeric use must parse the string and handle a parse failure itself.
         */
        public String getSendYueGaoCount() {
            return sendYueGaoCount;
        }

        public void setSendYueGaoCount(String sendYueGaoCount) {
            this.sendYueGaoCount = sendYueGaoCount;
        }

        public String getReceiveYueGaoCount() {
            return receiveYueGaoCount;
        }

        public void setReceiveYueGaoCount(String receiveYueGaoCount) {
            this.receiveYueGaoCount = receiveYueGaoCount;
        }

        public String getReceiveTouGaoCount() {
            return receiveTouGaoCount;
        }

        public void setReceiveTouGaoCount(String receiveTouGaoCount) {
            this.receiveTouGaoCount = receiveTouGaoCount;
        }

        public int getSendYueGaoCountToInt() {
            return sendYueGaoCountToInt;
        }

        public void setSendYueGaoCountToInt(int sendYueGaoCountToInt) {
            this.sendYueGaoCountToInt = sendYueGaoCountToInt;
        }

        public int getReceiveYueGaoCountToInt() {
            return receiveYueGaoCountToInt;
        }

        public void setReceiveYueGaoCountToInt(int receiveYueGaoCountToInt) {
            this.receiveYueGaoCountToInt = receiveYueGaoCountToInt;
        }

        public int getReceiveTouGaoCountToInt() {
            return receiveTouGaoCountToInt;
        }

        public void setReceiveTouGaoCountToInt(int receiveTouGaoCountToInt) {
            this.receiveTouGaoCountToInt = receiveTouGaoCountToInt;
        }
    }
}
