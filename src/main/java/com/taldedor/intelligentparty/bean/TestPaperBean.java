/*
 * Holds a response of an int code, a message and a list of papers, each with an id, a time, a name
 * and an int status. The top-level fields have only getters. Data is an inner class, so it needs
 * an enclosing TestPaperBean.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class TestPaperBean {

    private int code;
    private List<Data> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public class Data {
        private String id;
        private String time;
        private String name;
        /**
         * The only Data field without a setter; unless it is assigned outside these methods, it
         * stays 0.
         */
        private int status;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
