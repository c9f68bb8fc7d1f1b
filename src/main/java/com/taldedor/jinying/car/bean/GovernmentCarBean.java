/*
 * Read-only response model: an int code and a list of Data groups, each pairing a type string with
 * its list of Cars (is_give_back, status, id, car_numner). The class has no setters or
 * constructor, so every field keeps its default (0 or null) unless it is filled from outside the
 * class, for example by reflection.
 */
package com.taldedor.jinying.car.bean;

import java.util.List;

public class GovernmentCarBean {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    /**
     * Null when the response carried no data list, so callers must check before iterating.
     */
    public List<Data> getData() {
        return data;
    }

    public static class Cars {
        private int is_give_back;
        private String status;
        private String id;
        private String car_numner;

        public int getIs_give_back() {
            return is_give_back;
        }

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getCar_numner() {
            return car_numner;
        }
    }

    public static class Data {
        private String type;
        private List<Cars> cars;

        public String getType() {
            return type;
        }

        public List<Cars> getCars() {
            return cars;
        }
    }
}
