/*
 * Profiles a set of secretary cadres: an all total, boy and girl counts, an age breakdown in
 * ageList and a breakdown in major, each list entry pairing a label with a count. Either list
 * reads null if the source gives none.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataPartyCommitteeSecretaryCadreStatisticsBean {

    private int all;
    private List<AgeStatistics> ageList;
    private List<MajorStatistics> major;
    private int boy;
    private int girl;

    public int getAll() {
        return all;
    }

    public List<AgeStatistics> getAgeList() {
        return ageList;
    }

    public List<MajorStatistics> getMajor() {
        return major;
    }

    public int getBoy() {
        return boy;
    }

    public int getGirl() {
        return girl;
    }

    /**
     * One entry of major: a name and its count.
     */
    public static class MajorStatistics {
        private int count;
        private String name;

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One entry of ageList: an ageGroup label and its count.
     */
    public static class AgeStatistics {
        private int count;
        private String ageGroup;

        public int getCount() {
            return count;
        }

        public String getAgeGroup() {
            return ageGroup;
        }
    }
}
