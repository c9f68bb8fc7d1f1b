/*
 * Holds one meeting's record in the inner Data class, while the outer class has no fields. Data
 * keeps title, times, type, host, texts, attendee and file fields as strings plus an int status.
 * Most fields have a getter and setter, but meetPeople, fileName and filePath can only be set.
 * Times are plain strings with no format checked here.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;

public class MeetBean implements Serializable {

    /**
     * Data is a non-static inner class, so building one needs an enclosing instance, as in new
     * MeetBean().new Data().
     */
    public class Data implements Serializable {
        private String title;
        private String startTime;
        private String endTime;
        private String type;
        private String host;
        private String content;
        private String summary;
        private String require;
        /**
         * These three have setters but no getters, so other code can write them but not read them
         * back.
         */
        private String meetPeople;
        private String fileName;
        private String filePath;
        /**
         * status is an int, so it reads 0 until something sets it.
         */
        private int status;
        private String publisher;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public void setMeetPeople(String meetPeople) {
            this.meetPeople = meetPeople;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getPublisher() {
            return publisher;
        }
    }
}
