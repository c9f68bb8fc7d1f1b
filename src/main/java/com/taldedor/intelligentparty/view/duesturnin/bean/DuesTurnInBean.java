/*
 * Holds a three-level record that has getters only. The outer bean wraps a DataBean, which wraps a
 * list of PageDataBean rows, and each row carries payable and paid amounts, a department name, a
 * confirm time and an id. Nothing in these classes assigns a field, so every value must be filled
 * in from outside them.
 */
package com.taldedor.intelligentparty.view.duesturnin.bean;

import java.util.List;

public class DuesTurnInBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageDataBean> pageData;

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public static class PageDataBean {
            private double payableDues;
            private double paidDues;
            private String deptName;
            private long confirmTime;
            private String id;

            public double getPayableDues() {
                return payableDues;
            }

            public double getPaidDues() {
                return paidDues;
            }

            public String getDeptName() {
                return deptName;
            }

            public long getConfirmTime() {
                return confirmTime;
            }

            public String getId() {
                return id;
            }
        }
    }
}
