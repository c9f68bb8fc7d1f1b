/*
 * Holds one row of figures: the int values wmouth, sumy and sums plus a float jnl. Each sits
 * behind a plain getter and setter with no checks or derived values, and unset fields read 0.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean {


    private int wmouth;
    private int sumy;
    private int sums;
    private float jnl;

    public int getWmouth() {
        return wmouth;
    }

    public void setWmouth(int wmouth) {
        this.wmouth = wmouth;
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
