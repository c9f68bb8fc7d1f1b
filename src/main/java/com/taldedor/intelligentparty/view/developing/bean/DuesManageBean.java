/*
 * Read-only model of a dues ledger response: data carries a list of entries and a statistics block
 * that wraps a spend total and an income total in separate objects. The classes have no setters or
 * constructors, so fields change only through code that writes private fields directly; otherwise
 * object fields stay null and numbers 0.
 */
package com.taldedor.intelligentparty.view.developing.bean;

import java.util.List;

public class DuesManageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Reaching an amount takes getStatistics().getSpend().getSpendAmount(); each step can
         * return null when that block is absent.
         */
        private StatisticsBean statistics;

        public List<ListBean> getList() {
            return list;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public static class ListBean {
            private int direction;
            private String duesLedgerName;
            private long createTime;
            private String transactorName;

            public int getDirection() {
                return direction;
            }

            public String getDuesLedgerName() {
                return duesLedgerName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getTransactorName() {
                return transactorName;
            }
        }

        public static class StatisticsBean {
            private SpendBean spend;
            private IncomeBean income;

            public SpendBean getSpend() {
                return spend;
            }

            public IncomeBean getIncome() {
                return income;
            }

            public static class SpendBean {
                /**
                 * The amounts are floats, so a value such as 0.1 is stored slightly off and sums
                 * of many entries can drift.
                 */
                private float spendAmount;

                public float getSpendAmount() {
                    return spendAmount;
                }
            }

            public static class IncomeBean {
                private float incomeAmount;

                public float getIncomeAmount() {
                    return incomeAmount;
                }
            }
        }
    }
}
