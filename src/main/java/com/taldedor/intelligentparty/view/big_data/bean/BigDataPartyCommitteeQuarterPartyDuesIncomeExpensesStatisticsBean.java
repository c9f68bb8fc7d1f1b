/*
 * Holds one quarter's row: an int quarter and the float values sumy, sums and jnl, each stored and
 * returned unchanged by a plain getter and setter.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeQuarterPartyDuesIncomeExpensesStatisticsBean {


    /**
     * An int here, while QuarterStatistics in the manuscript statistics bean keeps quarter as a
     * String.
     */
    private int quarter;
    private float sumy;
    private float sums;
    private float jnl;

    public int getQuarter() {
        return quarter;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    public float getSumy() {
        return sumy;
    }

    public void setSumy(float sumy) {
        this.sumy = sumy;
    }

    public float getSums() {
        return sums;
    }

    public void setSums(float sums) {
        this.sums = sums;
    }

    public float getJnl() {
        return jnl;
    }

    public void setJnl(float jnl) {
        this.jnl = jnl;
    }
}
