/*
 * Decodes device status messages by the low nibble of byte 1 and forwards each value to the
 * device: power level, an hour report, two setting values and, for type 8, a set of bit flags.
 */
package unnamed;

public class FlagHandler extends MessageHandler {
    public final static String TAG = PacketDispatcher.class.getSimpleName();
    private final byte[] payload = new byte[]{};

    public FlagHandler(BleDevice device) {
        super(device);
    }

    @Override
    public void handle(byte[] message) {
        int flag = message[1] & 0xF;
        if (flag == 1 && message.length > 4) {
            // Bytes are forwarded signed, so values above 127 arrive negative.
            byte power = message[4];
            device.onPowerLevel(power);
        } else if (flag == 2 && message.length > 4) {
            byte hour = message[4];
            Logger.debug(TAG, "" + hour);
            device.onHourReport(hour);
        } else if (flag == 3 && message.length > 4) {
            byte interval = message[4];
            device.onSettingValue(interval);
        } else if (flag == 4 && message.length > 4) {
            byte flagb = message[4];
            device.onSettingValue(flagb);
        } else if (flag == 8 && message.length > 7) {
            // one flag per bit of bytes 6 and 7
            int a = (message[6] & 255 & 3) >> 1;
            int b = message[6] & 255 & 1;
            // Each mask and shift isolates one bit: byte 7 = 0xA5 (1010 0101) gives c=1, d=0, e=1,
            // f=0, g=0, h=1, i=0, j=1.
            int c = (message[7] & 255) >> 7;
            int d = (message[7] & 255 & 127) >> 6;
            int e = (message[7] & 255 & 63) >> 5;
            int f = (message[7] & 255 & 31) >> 4;
            int g = (message[7] & 255 & 15) >> 3;
            int h = (message[7] & 255 & 7) >> 2;
            int i = (message[7] & 255 & 3) >> 1;
            int j = message[7] & 255 & 1;

            Logger.debug(TAG, "" + a + "" + b + "" + c + "" + d + "" + e + "" + f + "" + g + "" + h + "" + i + "" + j);
            // Only the six low bits of byte 7 reach the device; a, b, c and d are only logged.
            device.onFlags(e, f, g, h, i, j);
        }

    }
}
