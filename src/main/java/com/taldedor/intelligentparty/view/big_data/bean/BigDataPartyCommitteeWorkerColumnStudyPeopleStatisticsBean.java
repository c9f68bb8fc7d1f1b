/*
 * Holds a name and a view-user count, readable through getters only; nothing here sets them.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean {

    private int viewUserCount;
    private String name;

    public int getViewUserCount() {
        return viewUserCount;
    }

    public String getName() {
        return name;
    }
}
