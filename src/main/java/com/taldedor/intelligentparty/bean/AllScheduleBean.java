/*
 * Response listing schedules: a code, a message, and entries holding times, title, reminder code,
 * status, address, content, group id and dates. Both the outer class and the entries are
 * Serializable. Times and dates are kept as strings, so any ordering or comparison has to parse
 * them.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class AllScheduleBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        /**
         * 日程id
         */
        public String id;
        /**
         * 日程开始时间
         */
        public String start_time;
        /**
         * 日程结束时间
         */
        public String end_time;
        /**
         * 日程标题
         */
        public String title;
        /**
         * 提醒时间,0.无提醒10.事件发生时提醒,30.提前五分钟,35.提前十分钟,40.提前半小时,50.提前一小时,60.提前一天。默认为0
         */
        public int alert_time;
        /**
         * 日程状态：0-生效，1-失效
         */
        public String status;
        /**
         * 考勤地点
         */
        public String address;
        /**
         * 日程内容
         */
        public String content;

        /**
         * 群团id
         */
        public String groupId;
        /**
         * 开始日期
         */
        public String start_date;
        /**
         * 结束日期
         */
        public String end_date;

        /**
         * Prints id through content only; groupId, start_date and end_date are left out. Id is
         * printed without quotes, unlike the other string fields.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", title='" + title + '\'' +
                    ", alert_time=" + alert_time +
                    ", status='" + status + '\'' +
                    ", address='" + address + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
