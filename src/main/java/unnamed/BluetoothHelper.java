/*
 * Bluetooth helpers: single-byte off and on flags, a static BleDevice reference returned by
 * getAdapter, the band address read from preferences, and a request for the system screen that
 * enables Bluetooth.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.taldedor.intelligentparty.util.SpUtils;

public class BluetoothHelper {
    public static byte[] OFF_FLAG = new byte[]{0};
    public static byte[] ON_FLAG = new byte[]{1};

    private static BleDevice adapter;

    public static BleDevice getAdapter() {
        return adapter;
    }

    public static String getBandAddress(Context context) {
        return SpUtils.getString(context.getApplicationContext(),"bandAddress","");
    }

    public static void requestEnableBluetooth(Activity activity) {
        // 请求开启蓝牙
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The request code 1313 identifies this request's result in the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 1313);
    }

}
