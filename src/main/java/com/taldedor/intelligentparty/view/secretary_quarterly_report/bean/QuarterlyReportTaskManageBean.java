/*
 * Read-only nested model: pageData holds PageData entries, each linking an EmployeeBean whose
 * DeptInfoBean carries deptName. Fields are private with getters only and no setters.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.bean;

import java.util.List;

public class QuarterlyReportTaskManageBean {

    private List<PageData> pageData;

    /**
     * Returns null while pageData is unset, so callers must check before iterating.
     */
    public List<PageData> getPageData() {
        return pageData;
    }

    public static class PageData {
        private int type;
        private String year;
        private int code;
        private EmployeeBean employee;
        private String id;
        private String userId;
        private String title;

        public int getType() {
            return type;
        }

        /**
         * year is a String, while type and code are ints that default to 0.
         */
        public String getYear() {
            return year;
        }

        public int getCode() {
            return code;
        }

        /**
         * May be null, as may getDeptInfo(); check each step before reading getDeptName() through
         * the chain.
         */
        public EmployeeBean getEmployee() {
            return employee;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public static class EmployeeBean {
            private String name;
            private DeptInfoBean deptInfo;

            public String getName() {
                return name;
            }

            public DeptInfoBean getDeptInfo() {
                return deptInfo;
            }

            public static class DeptInfoBean {
                private String deptName;

                public String getDeptName() {
                    return deptName;
                }
            }
        }
    }
}
