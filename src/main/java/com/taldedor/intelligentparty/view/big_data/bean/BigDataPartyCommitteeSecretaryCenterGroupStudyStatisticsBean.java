/*
 * Holds an int count and a float rate for centre-group study.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeSecretaryCenterGroupStudyStatisticsBean {

    private int count;
    private float rate;

    public int getCount() {
        return count;
    }

    public float getRate() {
        return rate;
    }
}
