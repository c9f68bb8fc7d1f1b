/*
 * Holds member statistics as three int counts, officalNum, probationaryNum and activistNum, and
 * three lists of BigDataUserBasicInfoBean under the matching names. Getters and setters only store
 * and return fields, and the list getters hand back the stored list itself, not a copy.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataBranchWorkerPartyMemberStatisticsBean {


    private int officalNum;
    private int probationaryNum;
    private int activistNum;
    /**
     * The lists are set separately from the counts, so nothing keeps officalNum equal to the size
     * of officalList. An unset list is null, so readers must check for that before iterating.
     */
    private List<BigDataUserBasicInfoBean> officalList;
    private List<BigDataUserBasicInfoBean> probationaryList;
    private List<BigDataUserBasicInfoBean> activistList;

    public int getOfficalNum() {
        return officalNum;
    }

    public void setOfficalNum(int officalNum) {
        this.officalNum = officalNum;
    }

    public int getProbationaryNum() {
        return probationaryNum;
    }

    public void setProbationaryNum(int probationaryNum) {
        this.probationaryNum = probationaryNum;
    }

    public int getActivistNum() {
        return activistNum;
    }

    public void setActivistNum(int activistNum) {
        this.activistNum = activistNum;
    }

    public List<BigDataUserBasicInfoBean> getOfficalList() {
        return officalList;
    }

    public void setOfficalList(List<BigDataUserBasicInfoBean> officalList) {
        this.officalList = officalList;
    }

    public List<BigDataUserBasicInfoBean> getProbationaryList() {
        return probationaryList;
    }

    public void setProbationaryList(List<BigDataUserBasicInfoBean> probationaryList) {
        this.probationaryList = probationaryList;
    }

    public List<BigDataUserBasicInfoBean> getActivistList() {
        return activistList;
    }

    public void setActivistList(List<BigDataUserBasicInfoBean> activistList) {
        this.activistList = activistList;
    }
}
