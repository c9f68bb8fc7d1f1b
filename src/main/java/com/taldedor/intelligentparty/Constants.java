package com.taldedor.intelligentparty;

import com.taldedor.intelligentparty.util.SpUtils;

/**
 * 登录信息与常量
 * The getters read what the login step saved in SharedPreferences (SpUtils) under the keys below,
 * on every call, so a new login takes effect at once and a logout (SpUtils.clear) empties them.
 */
public class Constants {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_SID = "sid";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_UID = "uid";
    private static final String KEY_UTYPE = "utype";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_HEAD = "user_head";
    private static final String KEY_COMPANY = "company";
    private static final String KEY_COMPANY_NAME = "company_name";
    private static final String KEY_DEPT_ID = "dept_id";
    private static final String KEY_DEPT_NAME = "dept_name";
    private static final String KEY_PARTY_ID = "party_id";

    /**
     * 会议类型：会议（支部党员大会、支委会、党小组会等）
     */
    public static final String[] typeIdsPrimary = {"1", "2", "3", "5", "6", "7", "8"};
    /**
     * 会议类型：党课
     */
    public static final String[] typeIdsSecondary = {"4", "9", "10", "11"};

    /**
     * 日程提醒：提醒代码（提前的秒数）与显示文字，两个数组一一对应
     */
    public static final String[] timeOffsetsSeconds = {"0", "300", "900", "1800", "3600", "86400"};
    public static final String[] timeLabels = {"事件发生时", "提前5分钟", "提前15分钟", "提前30分钟", "提前1小时", "提前1天"};
    public static final String[] remindRate = timeOffsetsSeconds;
    public static final String[] contentRemindRate = timeLabels;

    /**
     * A head image or file path that contains this is a full address; anything else is relative
     * to the file server.
     */
    public static String getScheme() {
        return "http";
    }

    public static String getToken() {
        return read(KEY_TOKEN);
    }

    public static String getSid() {
        return read(KEY_SID);
    }

    public static String getUserId() {
        return read(KEY_USER_ID);
    }

    public static String getUid() {
        return read(KEY_UID);
    }

    public static String getUtype() {
        return read(KEY_UTYPE);
    }

    /** The id a task group names its members by (eId): the user's id, as the people picker and the creator give it. */
    public static String getEmployeeId() {
        return read(KEY_USER_ID);
    }

    public static String getUserName() {
        return read(KEY_USER_NAME);
    }

    public static String getUserHead() {
        return read(KEY_USER_HEAD);
    }

    /**
     * 所在单位id
     */
    public static String getCompany() {
        return read(KEY_COMPANY);
    }

    public static String getCompanyName() {
        return read(KEY_COMPANY_NAME);
    }

    public static String getDeptId() {
        return read(KEY_DEPT_ID);
    }

    public static String getDeptName() {
        return read(KEY_DEPT_NAME);
    }

    public static String getPartyId() {
        return read(KEY_PARTY_ID);
    }

    private static String read(String key) {
        return SpUtils.getString(MyApplication.getmContext(), key, "");
    }
}
