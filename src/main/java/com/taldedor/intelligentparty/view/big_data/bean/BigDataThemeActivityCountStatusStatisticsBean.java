/*
 * Holds a total count, a float rate and a list of StatusCount entries, each pairing an id string
 * with a count. The total is a stored field, not summed from the list.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataThemeActivityCountStatusStatisticsBean {

    private int count;
    private float rate;
    private List<StatusCount> statusCountList;

    public int getCount() {
        return count;
    }

    public float getRate() {
        return rate;
    }

    public List<StatusCount> getStatusCountList() {
        return statusCountList;
    }

    public static class StatusCount {
        private int count;
        private String id;

        public int getCount() {
            return count;
        }

        public String getId() {
            return id;
        }
    }
}
