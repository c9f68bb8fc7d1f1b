/*
 * One access record. The type and state fields hold the numeric codes that AccessRecordTypeEnum
 * and AccessRecordStateEnum map to names.
 */
package com.taldedor.jinying.kaoqin.bean;

public class AccessRecordBean {
    public String id;
    public int type;//1.外出,2.进入
    public String user_icon;
    public String user_name;
    public String access_time;
    public String eid;
    public int state;//0.待反馈原因,1.请假,2.临时外出,3.其他
    public String message;
}
