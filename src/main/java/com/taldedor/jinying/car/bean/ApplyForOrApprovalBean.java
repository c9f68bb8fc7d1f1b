/*
 * Holds a reply made of an int code and a list of car-use records. Each record keeps the request's
 * id, the car and brand, the applicant, the times, the place, the driver, the reason and the
 * officer id as strings, along with an int type. Everything is read through getters only. Both
 * classes are Serializable, so a whole reply or a single record can be put into an Intent extra or
 * a Bundle.
 */
package com.taldedor.jinying.car.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyForOrApprovalBean implements Serializable {

    /**
     * An int field that is never filled reads as 0.
     */
    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * This class must be Serializable as well, because serializing the outer list also serializes
     * every record in it; one non-serializable element would throw NotSerializableException.
     */
    public static class Data implements Serializable {
        /**
         * status is a string here, while type below is an int.
         */
        private String status;
        private String apply_for_id;
        private String car_numner;
        private String brand;
        private String apply_for;
        private String apply_for_time;
        private String start_time;
        private String end_time;
        private String site;
        private String drive;
        private String use_reason;
        private String assessing_officer_id;
        private int type;

        public String getStatus() {
            return status;
        }

        public String getApply_for_id() {
            return apply_for_id;
        }

        public String getCar_numner() {
            return car_numner;
        }

        public String getBrand() {
            return brand;
        }

        public String getApply_for() {
            return apply_for;
        }

        public String getApply_for_time() {
            return apply_for_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSite() {
            return site;
        }

        public String getDrive() {
            return drive;
        }

        public String getUse_reason() {
            return use_reason;
        }

        public String getAssessing_officer_id() {
            return assessing_officer_id;
        }

        public int getType() {
            return type;
        }
    }
}
