package com.taldedor.jinying.kaoqin.bean;

/**
 * All four counts are kept as Strings, not numbers.
 */
public class MyWorkBean {
    public String normal_day;//正常天数
    public String absenteeism_day;//缺勤天数
    public String abnormal_day;//异常天数
    public String overtime;//加班
}
