/*
 * Wraps a list of DataBean rows under data. Each row holds a title, publisher, date and id as
 * strings, plus status and emp_status as ints. The getters are read-only, so these values are
 * filled from outside the class, and an int left unset reads as 0.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.bean;

import java.util.List;

public class MyForeheadBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A static nested class, so rows can be created without an outer MyForeheadBean instance.
     */
    public static class DataBean {
        private String title;
        private String publisher;
        private String date;
        private String id;
        private int status;
        private int emp_status;

        public String getTitle() {
            return title;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getEmp_status() {
            return emp_status;
        }
    }
}
