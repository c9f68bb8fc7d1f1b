/*
 * Keeps the sub-system login in SharedPreferences through SpUtils. That covers the account and
 * password used for re-login, and the token, sid and eid returned by it. It also reads the last
 * saved location. Writes always go through the application context, while reads use the context
 * the caller passes, except for account and password. The company id is not stored here but read
 * from Constants. Values that were never saved come back as "" or, for location, "0".
 */
package unnamed;

import android.content.Context;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.SpUtils;

/**
 * 考勤、车辆子系统的登录信息
 * The sub-system session (token, sid, eid) comes from the re-login that MainActivity makes with the
 * saved account and password; it is kept apart from the main app's token and sid.
 */
public class UserInfoUtils {

    /**
     * These keys are prefixed so they never collide with the main app's own token and sid entries.
     */
    private static final String KEY_ACCOUNT = "sub_account";
    private static final String KEY_PASSWORD = "sub_password";
    private static final String KEY_TOKEN = "sub_token";
    private static final String KEY_SID = "sub_sid";
    private static final String KEY_EID = "sub_eid";
    /**
     * The location keys are only read in this class.
     */
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    /**
     * SpUtils takes the context per call, so the getters that are given a context read with that
     * one.
     */
    private static String read(Context context, String key, String defValue) {
        return SpUtils.getString(context, key, defValue);
    }

    private static void save(String key, String value) {
        // Writes go through the application context, so they need no caller context.
        SpUtils.putString(MyApplication.getmContext(), key, value);
    }

    public static String getAccount() {
        // An empty string when no account has been saved. TokenInterceptor then sends it as is.
        return read(MyApplication.getmContext(), KEY_ACCOUNT, "");
    }

    public static void setAccount(String account) {
        save(KEY_ACCOUNT, account);
    }

    public static String getPassword() {
        return read(MyApplication.getmContext(), KEY_PASSWORD, "");
    }

    public static void setPassword(String password) {
        save(KEY_PASSWORD, password);
    }

    public static void setToken(String token) {
        save(KEY_TOKEN, token);
    }

    public static void setSid(String sid) {
        save(KEY_SID, sid);
    }

    public static void setEid(String eid) {
        save(KEY_EID, eid);
    }

    public static String getToken(Context context) {
        return read(context, KEY_TOKEN, "");
    }

    public static String getSid(Context context) {
        return read(context, KEY_SID, "");
    }

    /**
     * 当前用户（职员）id
     */
    public static String getUserId(Context context) {
        // Returns the sub-system eid, not the main app's user id.
        return read(context, KEY_EID, "");
    }

    /**
     * 所在单位id（主应用登录时保存）
     */
    public static String getCompanyId(Context context) {
        // The context is ignored; the value comes from the main app's saved company.
        return Constants.getCompany();
    }

    /**
     * 最近一次定位，没有时为 "0"
     */
    public static String getLatitude(Context context) {
        // The default is the string "0", not an empty value, when no location has been saved.
        return read(context, KEY_LATITUDE, "0");
    }

    public static String getLongitude(Context context) {
        return read(context, KEY_LONGITUDE, "0");
    }
}
