/*
 * The outer class holds nothing, and its non-static inner Data takes content, date, dept, ctype
 * and title through setters only, so other code can write these values but never read them back.
 */
package com.taldedor.intelligentparty.bean;

public class NoticeBean {

    public class Data {
        private String content;
        private String date;
        private String dept;
        private String ctype;
        private String title;

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
