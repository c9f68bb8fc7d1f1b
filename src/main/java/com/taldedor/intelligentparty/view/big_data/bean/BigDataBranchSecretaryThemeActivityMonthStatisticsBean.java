/*
 * Pairs a monthName label with a count, one entry per month of statistics.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchSecretaryThemeActivityMonthStatisticsBean {

    private int count;
    private String monthName;

    public int getCount() {
        return count;
    }

    public String getMonthName() {
        return monthName;
    }
}
