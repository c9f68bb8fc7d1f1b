/*
 * Tells whether the device has a connected active network and whether that network is Wi-Fi, using
 * ConnectivityManager's active network info.
 */
package com.taldedor.intelligentparty.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetworkUtil {

    private static NetworkInfo activeNetwork(Context context) {
        // The application context is used, so the lookup holds no reference to an activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no active network, and both checks then report false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 当前是否连着 Wi-Fi
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }
}
