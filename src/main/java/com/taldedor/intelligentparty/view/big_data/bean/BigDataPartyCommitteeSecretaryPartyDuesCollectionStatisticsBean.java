/*
 * Holds one quarter's party dues collection figures for the secretary view: two integer counts and
 * a float rate, all stored as given.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党委书记相关统计，党费收缴统计
 * 描述:党委书记相关统计，党费收缴统计
 */
public class BigDataPartyCommitteeSecretaryPartyDuesCollectionStatisticsBean {


    /**
     * quarter : 3
     * sumy : 96
     * sums : 26
     * jnl : 27.083332
     */

    private int quarter;
    private int sumy;
    private int sums;
    /**
     * The sample's jnl of 27.083332 equals 26 / 96 × 100, but this class never computes it.
     * Changing sums or sumy leaves jnl stale.
     */
    private float jnl;

    public int getQuarter() {
        return quarter;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    public int getSumy() {
        return sumy;
    }

    public void setSumy(int sumy) {
        this.sumy = sumy;
    }

    public int getSums() {
        return sums;
    }

    public void setSums(int sums) {
        this.sums = sums;
    }

    public float getJnl() {
        return jnl;
    }

    public void setJnl(float jnl) {
        this.jnl = jnl;
    }
}
