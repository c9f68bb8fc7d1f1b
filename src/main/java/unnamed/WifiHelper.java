/*
 * A lazily created singleton holding the system WifiManager, from which the current connection
 * info is read.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 获取wifi相关信息的帮助类
 */

public class WifiHelper {

    private static WifiHelper instance;

    public WifiManager wifiManager;
    private WifiInfo wifiInfo;

    /**
     * Only the first caller's context is used to fetch the service; contexts passed later are
     * ignored.
     */
    public static WifiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WifiHelper(context);
        }
        return instance;
    }

    private WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // wifiInfo is a snapshot taken at construction time, whereas getConnectionInfo2 queries
        // the manager again on each call.
        wifiInfo = wifiManager.getConnectionInfo();
    }

    public WifiInfo getConnectionInfo2() {
        return wifiManager.getConnectionInfo();
    }
}
