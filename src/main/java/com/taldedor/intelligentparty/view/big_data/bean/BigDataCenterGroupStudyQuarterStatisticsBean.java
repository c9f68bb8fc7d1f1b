/*
 * Pairs a quarterName label with a count for that quarter.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataCenterGroupStudyQuarterStatisticsBean {

    private int count;
    private String quarterName;

    public int getCount() {
        return count;
    }

    public String getQuarterName() {
        return quarterName;
    }
}
