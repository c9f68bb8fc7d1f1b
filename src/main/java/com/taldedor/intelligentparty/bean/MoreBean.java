/*
 * Describes the entries of a "more" grid. A code and msg wrap a list of Data items, and each item
 * pairs a display name, an integer icon and a user_role. An item can also carry a target Class, a
 * list of ParamData key/value pairs, or an isSign flag. The four Data constructors differ only in
 * which of these optional parts they fill, and the rest stay null or false. DetailData is a
 * separate name/icon pair that the other classes here do not reference.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class MoreBean {

    /**
     * code : 10000
     * msg :
     * data : [{"name":"签到","icon":"bangsun"},{"name":"固定设备巡查","icon":"bangsun"},{"name":"问题","icon":"bangsun"},
     * {"name":"事项","icon":"bangsun"}]
     */

    public int code;
    public String msg;
    public List<Data> data;

    /**
     * Only data is set, so a locally built instance has code 0 and a null msg.
     */
    public MoreBean(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        public String name;
        /**
         * icon is an int here, unlike the string in the sample above.
         */
        public int icon;
        public String user_role;
        /**
         * This is a raw Class. It stays null unless the fourth or fifth constructor supplies it.
         */
        public Class aClass;
        public boolean isSign;
        public List<ParamData> paramData;

        public Data(String name, int icon, String user_role) {
            this.name = name;
            this.icon = icon;
            this.user_role = user_role;
        }

        public Data(String name, int icon, String user_role, boolean isSign) {
            this.name = name;
            this.icon = icon;
            this.user_role = user_role;
            this.isSign = isSign;
        }

        public Data(String name, int icon, String user_role, Class aClass) {
            this.name = name;
            this.icon = icon;
            this.user_role = user_role;
            this.aClass = aClass;
        }

        /**
         * paramData keeps the caller's list reference, so later changes to that list show through.
         */
        public Data(String name, int icon, String user_role, Class aClass, List<ParamData> paramData) {
            this.name = name;
            this.icon = icon;
            this.user_role = user_role;
            this.paramData = paramData;
            this.aClass = aClass;
        }
    }

    public static class DetailData {
        public int icon;
        public String name;

        public DetailData(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }
    }

    /**
     * ParamData is Serializable because Data holds a list of these. Without it, Java serialization
     * of a Data whose paramData is filled would fail on them.
     */
    public static class ParamData implements Serializable {
        public String param;
        public String paramValue;

        public ParamData(String param, String paramValue) {
            this.param = param;
            this.paramValue = paramValue;
        }
    }
}
