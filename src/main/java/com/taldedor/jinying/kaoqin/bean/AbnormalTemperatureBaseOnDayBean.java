/*
 * Serializable attendance row for one person (eid) on one date. It holds check-in and check-out
 * times and statuses, body temperatures, remarks, addresses and check-in types. Gson fills
 * userHeaderImg from the imgpath key and userName from the ename key.
 */
package com.taldedor.jinying.kaoqin.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AbnormalTemperatureBaseOnDayBean implements Serializable {
    public String eid;
    @SerializedName("imgpath")
    public String userHeaderImg;
    @SerializedName("ename")
    public String userName;
    public String userDept;
    public String date;
    public String status;
    public String onduty_time;
    public String onduty_status;
    public String offduty_time;
    public String offduty_status;
    public String overtime;
    public String num_status;
    public float StartBodyTemperature;
    public String StartRemark;
    public float EndBodyTemperature;
    public String EndRemark;
    public String StartCheckInAddress;
    public String EndCheckInAddress;
    public int StartCheckInType;
    public int EndCheckInType;

}
