/*
 * Decodes configuration replies by the low nibble of byte 1. Type 8 forwards an unsigned hour
 * setting to the device, and types 2, 9 and 12 log what they read. Type 12 also sends the device's
 * text back to it in two 16-byte frames, encoded as UTF-16 when ByteUtils.needsUtf16 says so and
 * as UTF-8 otherwise. The first frame goes out at once and the second from a new thread after a
 * delay.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class ConfigHandler extends MessageHandler {
    public final static String TAG = PacketDispatcher.class.getSimpleName();
    /**
     * Cleared while the type-12 frames are built and set again right after the second send is
     * scheduled, so it is already true when that delayed send runs; a type-12 message that finds
     * it false sends nothing.
     */
    public boolean busy = true;
    private int count = 0;

    public ConfigHandler(BleDevice device) {
        super(device);
    }

    @Override
    public void handle(byte[] message) {
        int flag = message[1] & 0xF;
        if (flag == 1 && message.length > 4) {
            int mode = message[4];
        } else if (flag == 2 && message.length > 8) {
            for (int i = 0; i < 5; i++) {
                // Arithmetic shift of the signed byte keeps its top five bits: 0x28 gives 5, while
                // a byte with the high bit set gives a negative value.
                int push = message[4 + i] >> 3;
                int day = message[4 + i] & 1;
                int sms = message[4 + i] & 1;
                int call = message[4 + i] & 1;

                System.out.println("push = " + push + "" + day + "\u951b\u5b92oubleClick = " + sms + "" + call);
            }
        } else if (flag == 8 && message.length > 4) {
            // Masking makes the hour unsigned, so byte 0xFF arrives as 255 rather than -1.
            int hour = message[4] & 0xFF;
            device.onHourSetting(hour);
        } else if (flag == 9 && message.length > 4) {
            int wrist = message[4];
            Log.i(TAG, "" + wrist);
        } else if (flag == 12 && message.length > 2) {
            int count = message[2];
            Logger.debug(TAG, "" + count);
            this.count++;
            if (busy) {
                busy = false;
                if (ByteUtils.needsUtf16(device.getText())) {
                    byte[] temp = new byte[0];
                    try {
                        temp = device.getText().getBytes("utf-16");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // the first two bytes of the encoded text are the byte order mark
                    final byte[] payload = new byte[16];//16=14+2
                    payload[0] = 0x18;
                    payload[1] = 0xE;
                    final byte[] payload2 = new byte[16];
                    payload2[0] = (byte) 0x18;
                    payload2[1] = 0xA;
                    // Copying starts at index 2 to skip the two mark bytes, and up to 14 text
                    // bytes fit the first frame: 3 characters encode to 8 bytes, and 6 of them
                    // land in payload[2..7].
                    if (temp.length <= 16) {
                        System.arraycopy(temp, 2, payload, 2, temp.length - 2);
                    } else if ((temp.length > 16) && (temp.length <= 24)) {
                        System.arraycopy(temp, 2, payload, 2, 14);
                        System.arraycopy(temp, 16, payload2, 2, temp.length - 16);
                    } else if (temp.length > 24) {
                        System.arraycopy(temp, 2, payload, 2, 14);
                        System.arraycopy(temp, 16, payload2, 2, 10);
                    }
                    // UTF-16 frames carry code 0x1D; the UTF-8 path below uses 0x1E.
                    device.send(16, 0x1D, payload);
                    // The second frame is sent 2000 ms later even when no text was copied into it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                device.send(payload2.length, 0x1D, payload2);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    byte[] temp = new byte[0];
                    try {
                        temp = device.getText().getBytes("utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    final byte[] payload = new byte[16];//16=14+2
                    payload[0] = 0x18;
                    payload[1] = 0xE;
                    final byte[] payload2 = new byte[16];
                    payload2[0] = (byte) 0x18;
                    payload2[1] = 0xA;
                    // UTF-8 has no mark bytes, so copying starts at index 0 with the same 14 and
                    // 10 byte capacities: 15 bytes go out as 14 plus 1.
                    if (temp.length <= 14) {
                        System.arraycopy(temp, 0, payload, 2, temp.length);
                    } else if ((temp.length > 14) && (temp.length <= 24)) {
                        System.arraycopy(temp, 0, payload, 2, 14);
                        System.arraycopy(temp, 14, payload2, 2, temp.length - 14);
                    } else if (temp.length > 24) {
                        System.arraycopy(temp, 0, payload, 2, 14);
                        System.arraycopy(temp, 14, payload2, 2, 10);
                    }
                    device.send(16, 0x1E, payload);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The UTF-8 second frame follows after 500 ms rather than 2000.
                                Thread.sleep(500);
                                device.send(payload2.length, 0x1E, payload2);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                busy = true;
            }

        }
    }

}
