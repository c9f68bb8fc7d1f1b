/*
 * Logs byte 4 of type-6 messages in this handler's group, once the message is long enough to hold
 * it.
 */
package unnamed;

import android.util.Log;

public class AccelerationHandler extends MessageHandler {
    public static String TAG = "AccelerationMessage";


    public AccelerationHandler(BleDevice device) {
        super(device);
    }

    @Override
    public void handle(byte[] message) {
        int flag = message[1] & 0xF;
        if (flag == 6 && message.length > 4) {
            Log.i(TAG, message[4] + "");
        }
    }
}
