/*
 * Serializable department attendance summary with rate, overtime, the count of people with
 * abnormal temperature and a list of per-person rows.
 */
package com.taldedor.jinying.kaoqin.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeptWorkBean implements Serializable {
    public String attendance_rate;
    public String overtime;
    @SerializedName("exbodytemperaturecount")
    public int abnormalTemperaturePeopleCount;//体温异常人数
    public List<People> people;

    /**
     * Non-static inner class, so each People keeps a reference to its DeptWorkBean, and Java
     * serialization writes that outer object too.
     */
    public class People implements Serializable{
        public String userid;
        public String username;
        public String duty;
        public String overtime;
        public String normal_day;
        public String abnormal_day;
        public String absenteeism_day;
        public String user_header;
        public String dept;
        public int exboyt;
    }

}
