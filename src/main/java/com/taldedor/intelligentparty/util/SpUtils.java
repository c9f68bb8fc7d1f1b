/*
 * Reads and writes typed values in one private preferences file. Methods without a Context reach
 * it through MyApplication.getmContext(), so they work only once that returns a context. Writes
 * use apply, so the new value is visible in memory at once and is saved to disk in the background.
 * The user info and the location are stored as Gson JSON strings and decoded on each read.
 */
package com.taldedor.intelligentparty.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.bean.MyLocationBean;

import unnamed.UserInfo;

/**
 * SharedPreferences 工具类
 * Every value of the app lives in one preferences file; the methods without a Context use the
 * application context.
 */
public class SpUtils {

    private static final String FILE_NAME = "intelligent_party";

    /**
     * getApplicationContext ties the preferences to the app rather than to a caller's activity,
     * and MODE_PRIVATE keeps the file to this app.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(MyApplication.getmContext());
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    /**
     * Saves value by its type: Integer, Boolean, Float, Long, anything else as its String.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // The checks run in order. A Double, Short or any other type falls through to the string
        // branch, and a null value passed to putString removes the key.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads key with the type of defValue and returns defValue when it is absent.
     */
    public static Object get(String key, Object defValue) {
        // The value must be read with the type it was stored with, since SharedPreferences throws
        // ClassCastException on a mismatch: put("n", 5L) followed by get("n", 0) fails.
        SharedPreferences sp = sp();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // A null defValue reads the key as a String and gives null when it is absent.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    /**
     * 登录用户信息（JSON），没有时为 null
     */
    public static UserInfo getUserInfo(String key) {
        String json = sp().getString(key, null);
        // A new Gson is built on each call, and stored text that is not valid JSON makes Gson
        // throw rather than return null.
        return json == null ? null : new Gson().fromJson(json, UserInfo.class);
    }

    /**
     * 最近一次定位（JSON），没有时为 null
     */
    public static MyLocationBean getMyLocation(String key) {
        String json = sp().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, MyLocationBean.class);
    }

    public static void clear() {
        // Clear wipes every key in the file, including the saved user info and location.
        sp().edit().clear().apply();
    }
}
