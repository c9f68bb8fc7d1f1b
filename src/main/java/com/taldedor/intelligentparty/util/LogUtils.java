/*
 * Passes error messages straight to Android's Log.e under the caller's tag.
 */
package com.taldedor.intelligentparty.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
