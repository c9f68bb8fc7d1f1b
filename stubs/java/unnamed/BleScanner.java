/*
 * Stand-in for the wristband vendor's BLE SDK (no registry serves it; it needs a Bluetooth LE radio): BleScanner, the
 * scan for bands. Written from the app's calls. There is no radio here: a scan finds only the bands named in the
 * system property "ble.devices" ("name@address", several separated by ";"), reports each as found (frame type 0),
 * and reports the end of the scan (frame type 1) when its time is up. With none named it finds no band.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BleScanner {

    public static final String DEVICES = "ble.devices";

    private static final int FRAME_FOUND = 0;
    private static final int FRAME_END = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameListener listener;

    /** The context would reach the Bluetooth adapter; the stand-in has none to reach. */
    public BleScanner(Context context) {
    }

    public void setScanListener(FrameListener listener) {
        this.listener = listener;
    }

    /** Scans for the given number of seconds; a scan already running is stopped first. */
    public void startScan(int seconds) {
        stopScan();
        for (final BleDevice device : namedDevices()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    report(FRAME_FOUND, device, "found");
                }
            });
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                report(FRAME_END, null, "scan finished");
            }
        }, seconds * 1000L);
    }

    /** Stops the scan; nothing more is reported for it. */
    public void stopScan() {
        handler.removeCallbacksAndMessages(null);
    }

    private void report(int type, BleDevice device, String status) {
        if (listener != null) {
            listener.onFrame(type, device, 0, new byte[0], status);
        }
    }

    private static List<BleDevice> namedDevices() {
        List<BleDevice> devices = new ArrayList<>();
        String named = System.getProperty(DEVICES, "");
        for (String entry : named.split(";")) {
            int at = entry.lastIndexOf('@');
            if (at > 0 && at < entry.length() - 1) {
                devices.add(new BleDevice(entry.substring(0, at).trim(), entry.substring(at + 1).trim()));
            }
        }
        return devices;
    }
}
