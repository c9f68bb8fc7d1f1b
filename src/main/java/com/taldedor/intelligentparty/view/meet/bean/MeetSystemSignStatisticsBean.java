/*
 * Carries meeting sign-in statistics: a total count, per-status counts, and the per-person list
 * that MeetSystemSignStatisticsPeopleAdapter renders row by row.
 */
package com.taldedor.intelligentparty.view.meet.bean;

import java.util.List;

public class MeetSystemSignStatisticsBean {

    private int count;
    /**
     * Each entry pairs a status code with a count. The codes are strings, in the same form as the
     * per-person mconfirm values.
     */
    private List<Mconfirm> mconfirm;
    private List<SignStatistics> list;

    public int getCount() {
        return count;
    }

    public List<Mconfirm> getMconfirm() {
        return mconfirm;
    }

    public List<SignStatistics> getList() {
        return list;
    }

    /**
     * One participant's row. mconfirm is a string code compared against "0" to "3" by the people
     * adapter, and mconfirmDetail is what a tap on a "0" row passes on.
     */
    public static class SignStatistics {
        private String name;
        private String mconfirm;
        private String signTime;
        private String mconfirmDetail;

        public String getName() {
            return name;
        }

        public String getMconfirm() {
            return mconfirm;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getMconfirmDetail() {
            return mconfirmDetail;
        }
    }

    /**
     * Pairs one status code with how many participants have it.
     */
    public static class Mconfirm {
        private String mconfirm;
        private int count;

        public String getMconfirm() {
            return mconfirm;
        }

        public int getCount() {
            return count;
        }
    }
}
