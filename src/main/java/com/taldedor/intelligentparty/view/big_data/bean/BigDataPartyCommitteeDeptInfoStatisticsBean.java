/*
 * Holds a department count, three int member totals named offical, probationary and activist, and
 * a list of BigDataDeptInfoBean entries, each behind a plain getter and setter.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataPartyCommitteeDeptInfoStatisticsBean {


    private int deptNum;
    private int offical;
    private int probationary;
    private int activist;

    /**
     * Stored and returned as the same list object; it is null until set, and its size is not tied
     * to deptNum.
     */
    private List<BigDataDeptInfoBean> deptList;

    public int getDeptNum() {
        return deptNum;
    }

    public void setDeptNum(int deptNum) {
        this.deptNum = deptNum;
    }

    public int getOffical() {
        return offical;
    }

    public void setOffical(int offical) {
        this.offical = offical;
    }

    public int getProbationary() {
        return probationary;
    }

    public void setProbationary(int probationary) {
        this.probationary = probationary;
    }

    public int getActivist() {
        return activist;
    }

    public void setActivist(int activist) {
        this.activist = activist;
    }

    public List<BigDataDeptInfoBean> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<BigDataDeptInfoBean> deptList) {
        this.deptList = deptList;
    }
}
