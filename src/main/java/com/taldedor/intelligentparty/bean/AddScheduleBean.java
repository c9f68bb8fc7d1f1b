/*
 * Response to adding a schedule: a status code, a message and an empty data body.
 */
package com.taldedor.intelligentparty.bean;

//日程添加反馈
public class AddScheduleBean {

    public int code;
    public String msg;
    public Data data;

    public class Data {

    }
}
