/*
 * App reminder settings response: a code, a message and a list of entries. Each entry holds a
 * type, an icon, a name, an index, a count and a state. The static fields hold on/off values and
 * codes for the kind of setting changed.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

/**
 * app消息提醒
 */
public class AppRemindBean {
    public static int OPEN_REMIND = 1;
    public static int CLOSE_REMIND = 0;

    //设置次数或者设置数量
    public static int SET_COUNT_CODE = 10;
    //设置开关
    public static int SET_SWITCH_CODE = 20;

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        //1:集团办公 2:个人办公 3:党建服务
        public int type;
        public int icon;
        public String name;

        public int index;
        public int count;
        public int state;

        /**
         * Display constructor: sets icon and name, so type and index stay 0.
         */
        public Data(int icon, String name, int count, int state) {
            this.icon = icon;
            this.name = name;
            this.count = count;
            this.state = state;
        }

        /**
         * Keyed constructor: sets type and index, so icon stays 0 and name stays null.
         */
        public Data(int type, int index, int count, int state) {
            this.type = type;
            this.index = index;
            this.count = count;
            this.state = state;
        }
    }
}
