/*
 * Holds a department name with a list of MeetCount entries, each pairing an int type with a count.
 * Both classes expose getters only and set nothing.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataPartyCommitteeWorkerMeetCountStatisticsBean {

    private String deptName;
    private List<MeetCount> list;

    public String getDeptName() {
        return deptName;
    }

    public List<MeetCount> getList() {
        return list;
    }

    public static class MeetCount {
        private int type;
        private int count;

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }
    }
}
