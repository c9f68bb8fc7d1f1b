/*
 * Read-only response model: an int code and a list of Data entries, each a time and a type string;
 * fields stay null or 0 unless filled from outside.
 */
package com.taldedor.jinying.car.bean;

import java.util.List;

public class OutInInfoBean {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String time;
        private String type;

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}
