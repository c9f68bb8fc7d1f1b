/*
 * Holds a type code and a list of per-quarter attendance pairs.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean {

    private int type;
    private List<QuarterAttention> list;

    public int getType() {
        return type;
    }

    public List<QuarterAttention> getList() {
        return list;
    }

    /**
     * One entry of list: how many should have joined and how many did, each 0 when unset since
     * both are ints.
     */
    public static class QuarterAttention {
        private int shouldJoin;
        private int realJoin;

        public int getShouldJoin() {
            return shouldJoin;
        }

        public int getRealJoin() {
            return realJoin;
        }
    }
}
