/*
 * Holds a name, an int learnCount and two floats, gainScore and conversionRate, read through
 * getters only; no value here is derived from another.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyMemberStudyColumnStatisticsBean {

    private int learnCount;
    private String name;
    private float gainScore;
    private float conversionRate;

    public int getLearnCount() {
        return learnCount;
    }

    public String getName() {
        return name;
    }

    public float getGainScore() {
        return gainScore;
    }

    public float getConversionRate() {
        return conversionRate;
    }
}
