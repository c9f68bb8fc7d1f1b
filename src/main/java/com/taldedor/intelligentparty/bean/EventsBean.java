/*
 * Serializable event with id, group id, title, start and end time strings, a reminder code,
 * address, content, and a flag that defaults to 0.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;

//事件
public class EventsBean implements Serializable{
    public String _id; // 事件id
    public String groupId; // 群团id
    public String title; //事件标题
    public String startTitme;// 开始时间  如：2017-03-29 09:21:00
    public String endTime;// 结束时间  如：2017-03-29 09:21:00
    public int preAlert; // 提前警告 0.无提醒 10.事件发生时提醒 30.提前五分钟 35.提前10分钟 40.提前半小时 50.提前一个小时 60.提前一天
    public String address; // 考勤/巡视地点
    public String content; // 考勤/巡视事件具体内容
    public int flag =0;

    public EventsBean() {
    }

    /**
     * Parameter order differs from assignment order, but each argument is stored in the field of
     * the same name.
     */
    public EventsBean(String _id, String groupId, 
    String title, String startTitme, String endTime, int preAlert, 
    String address, String content, int flag) {
        this._id = _id;
        this.title = title;
        this.startTitme = startTitme;
        this.endTime = endTime;
        this.preAlert = preAlert;
        this.address = address;
        this.content = content;
        this.groupId = groupId;
        this.flag = flag;
    }
}
