/*
 * Holds a count for one meeting type code; both are plain ints and read 0 when unset.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchWorkerMeetCountStatisticsBean {

    private int count;
    private int type;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
