/*
 * Holds three int counts, releaseNum, yueGaoNum and touGaoNum, each stored and returned unchanged
 * by a plain getter and setter, and each reading 0 until set.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchWorkerManuscriptCompleteStatisticsBean {


    private int releaseNum;
    private int yueGaoNum;
    private int touGaoNum;

    public int getReleaseNum() {
        return releaseNum;
    }

    public void setReleaseNum(int releaseNum) {
        this.releaseNum = releaseNum;
    }

    public int getYueGaoNum() {
        return yueGaoNum;
    }

    public void setYueGaoNum(int yueGaoNum) {
        this.yueGaoNum = yueGaoNum;
    }

    public int getTouGaoNum() {
        return touGaoNum;
    }

    public void setTouGaoNum(int touGaoNum) {
        this.touGaoNum = touGaoNum;
    }
}
