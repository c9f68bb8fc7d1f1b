/*
 * Pairs a name with an int count of people for that entry.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean {

    private int count;
    private String name;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
