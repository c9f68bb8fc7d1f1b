/*
 * Pairs a name with an int resourceCount, both read through getters only.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataPartyCommitteeSecretaryPartyIntegrityTalkStatisticsBean {

    private int resourceCount;
    private String name;

    public int getResourceCount() {
        return resourceCount;
    }

    public String getName() {
        return name;
    }
}
