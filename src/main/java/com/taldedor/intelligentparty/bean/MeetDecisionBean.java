/*
 * Holds one meeting decision in the inner Data class: title, time, person, content and an int
 * status, each with a getter and setter, while the outer class holds nothing.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;

public class MeetDecisionBean implements Serializable {

    /**
     * Non-static inner class, so an instance needs an enclosing MeetDecisionBean.
     */
    public class Data implements Serializable {
        private String title;
        private String time;
        private String person;
        private String content;
        /**
         * Reads 0 until set, since it is a primitive int.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
