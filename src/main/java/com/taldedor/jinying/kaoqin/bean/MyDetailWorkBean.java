/*
 * One day of attendance with the same per-day fields as AbnormalTemperatureBaseOnDayBean, but
 * without the person fields, and not Serializable.
 */
package com.taldedor.jinying.kaoqin.bean;

public class MyDetailWorkBean {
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
