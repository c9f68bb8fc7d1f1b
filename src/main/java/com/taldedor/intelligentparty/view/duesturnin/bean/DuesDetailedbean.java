/*
 * Read-only model of one dues record detail: a data object with department name, year, month,
 * payable and paid amounts, confirmation time and confirmer name, plus a list of attached files,
 * each with a name and a path.
 */
package com.taldedor.intelligentparty.view.duesturnin.bean;

import java.util.List;

public class DuesDetailedbean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String deptName;
        private String year;
        private String month;
        /**
         * Amounts, year and month are held as strings, so the caller must parse them before any
         * arithmetic or comparison.
         */
        private String payableDues;
        private String paidDues;
        /**
         * A long that stays 0 when never set, while files stays null.
         */
        private long confirmTime;
        private String confirmName;
        private List<FilesBean> files;

        public String getDeptName() {
            return deptName;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getPayableDues() {
            return payableDues;
        }

        public String getPaidDues() {
            return paidDues;
        }

        public long getConfirmTime() {
            return confirmTime;
        }

        public String getConfirmName() {
            return confirmName;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public static class FilesBean {
            private String file_name;
            private String file_path;

            public String getFile_name() {
                return file_name;
            }

            public String getFile_path() {
                return file_path;
            }
        }
    }
}
