/*
 * Holds the secretary view's study data summary: two resource totals and a per-person average
 * score, each an int stored and returned unchanged.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党委书记模块，学习用数数据
 * 描述:党委书记模块，学习用数数据
 */
public class BigDataPartyCommitteeStudyDataStatisticsBean {

    /**
     * totalResourceCount : 12
     * totalResourceThoughtCount : 16
     * personAvgScore : 92
     */

    private int totalResourceCount;
    private int totalResourceThoughtCount;
    /**
     * personAvgScore is an int, so any fractional average must be rounded or truncated before it
     * is set. An unset bean reads 0.
     */
    private int personAvgScore;

    public int getTotalResourceCount() {
        return totalResourceCount;
    }

    public void setTotalResourceCount(int totalResourceCount) {
        this.totalResourceCount = totalResourceCount;
    }

    public int getTotalResourceThoughtCount() {
        return totalResourceThoughtCount;
    }

    public void setTotalResourceThoughtCount(int totalResourceThoughtCount) {
        this.totalResourceThoughtCount = totalResourceThoughtCount;
    }

    public int getPersonAvgScore() {
        return personAvgScore;
    }

    public void setPersonAvgScore(int personAvgScore) {
        this.personAvgScore = personAvgScore;
    }
}
