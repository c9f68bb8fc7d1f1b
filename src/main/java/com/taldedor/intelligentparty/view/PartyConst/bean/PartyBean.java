/*
 * Holds one page of a dues list: data.pageData lists each member's department, name, monthly dues,
 * and paid year and month, all kept as strings. Fields have getters only, and any field that was
 * never set reads as null.
 */
package com.taldedor.intelligentparty.view.PartyConst.bean;

import java.util.List;

public class PartyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until set, so code that loops over the page must check it first.
         */
        private List<PageDataBean> pageData;

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public static class PageDataBean {
            private String deptName;
            private String userName;
            private String monthDues;
            private String payYear;
            private String payMonth;

            public String getDeptName() {
                return deptName;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * The dues are a string and not a number, so a caller must parse the text to do
             * arithmetic with it.
             */
            public String getMonthDues() {
                return monthDues;
            }

            public String getPayYear() {
                return payYear;
            }

            public String getPayMonth() {
                return payMonth;
            }
        }
    }
}
