// Stand-in for Baidu Map SDK's SDKInitializer: the real one loads the native map engine; this only keeps the
// application context (BMapManager hands it out).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
