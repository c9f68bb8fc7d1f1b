/*
 * Summarises a branch's membership: offical, probationary and activist counts, an overall all
 * count, boy and girl counts, and an age breakdown in ageList.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataBranchWorkerBranchInfoBean {

    private int offical;
    private int probationary;
    private int activist;
    private int all;
    private List<Age> ageList;
    private int boy;
    private int girl;

    public int getOffical() {
        return offical;
    }

    public int getProbationary() {
        return probationary;
    }

    public int getActivist() {
        return activist;
    }

    public int getAll() {
        return all;
    }

    public List<Age> getAgeList() {
        return ageList;
    }

    public int getBoy() {
        return boy;
    }

    public int getGirl() {
        return girl;
    }

    /**
     * One age band of ageList: its ageGroup label and how many members fall in it; ageList itself
     * stays null if none is supplied.
     */
    public static class Age {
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
