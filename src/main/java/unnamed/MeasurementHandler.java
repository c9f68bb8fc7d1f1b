/*
 * Decodes measurement messages by the low nibble of byte 1. Types 3 and 6 each carry four 4-byte
 * samples, each a packed date with a 12-bit value; type 3 keeps that value as an int and type 6
 * divides it by ten. Samples with a month from 1 to 12 are buffered with their timestamps. When a
 * message's decoding ends with hasValid false, the buffers are handed to the device and cleared.
 * Types 7 and 8 forward a single live reading at once.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MeasurementHandler extends MessageHandler {
    public final static String TAG = MeasurementHandler.class.getSimpleName();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Both storeInts and storeFloats append to and clear this one list.
     */
    private ArrayList<Long> timestamps = new ArrayList<>();
    private ArrayList<Integer> intValues = new ArrayList<>();
    private ArrayList<Float> floatValues = new ArrayList<>();


    public MeasurementHandler(BleDevice device) {
        super(device);
    }

    @Override
    public void handle(byte[] message) {
        // the low nibble of byte 1 is the message type
        int flag = message[1] & 0xF;
        if (flag == 0x3 && message.length > 19) {
            int[] bf = new int[4];
            long[] ts = new long[4];
            boolean hasValid = false;
            for (int i = 0; i < 4; i++) {
                // Sample layout: year and month nibbles; 5 bits of day and the top 3 bits of hour;
                // 2 hour bits, 2 quarter-hour bits and the top 4 value bits; then the low value
                // byte. Bytes 0x25 0x6B 0x93 0x20 give 2018-5-13 14:15 with value 800.
                int year = ((message[4 + 4 * i] & 255) >> 4 & 15) + 2016;
                int month = (message[4 + 4 * i] & 15) & 15;
                int day = ((message[5 + 4 * i] & 248) >> 3) & 31;
                int hour = ((message[5 + 4 * i] & 7) << 2) | (((message[6 + 4 * i] & 192) >> 6) & 3);
                int minute = (((message[6 + 4 * i] & 48) >> 4) & 3);
                // The 12-bit value ranges from 0 to 4095.
                int step = (message[7 + 4 * i] & 255) | ((message[6 + 4 * i] & 255 & 15) << 8);
                Logger.debug(TAG, "" + year + "" + month + "" + day + "" + hour + "" + minute + "" + step + "");
                // minute holds quarter hours
                String dateStr = year + "-" + month + "-" + day + " " + hour + ":" + minute * 15;
                Date date = null;
                try {
                    date = dateFormat.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Month 0 marks an empty slot. Months 13 to 15 match neither branch, leaving ts at
                // 0 and hasValid unchanged, so hasValid follows the last sample whose month is 0
                // to 12.
                if (month == 0) {
                    bf[i] = 0;
                    ts[i] = 0;
                    hasValid = false;
                } else if ((month > 0) & (month < 13)) {
                    bf[i] = step;
                    ts[i] = date.getTime();
                    hasValid = true;
                }
            }
            storeInts(hasValid, ts, bf);
        } else if (flag == 0x06 && message.length > 19) {
            float[] bf = new float[4];
            long[] ts = new long[4];
            boolean hasValid = false;
            for (int i = 0; i < 4; i++) {
                int year = ((message[4 + 4 * i] & 255) >> 4 & 15) + 2016;
                int month = (message[4 + 4 * i] & 15) & 15;
                int day = ((message[5 + 4 * i] & 248) >> 3) & 31;
                int hour = ((message[5 + 4 * i] & 7) << 2) | (((message[6 + 4 * i] & 192) >> 6) & 3);
                int minute = (((message[6 + 4 * i] & 48) >> 4) & 3);
                // The same 12-bit value scaled by a tenth: 800 becomes 80.0.
                float rate = ((message[7 + 4 * i] & 255) | (((message[6 + 4 * i] & 255 & 15) << 8))) / 10f;
                Logger.debug(TAG, "" + year + "" + month + "" + day + "" + hour + "" + minute + "" + rate + "");
                String dateStr = year + "-" + month + "-" + day + " " + hour + ":" + minute * 15;
                Date date = null;
                try {
                    date = dateFormat.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (month == 0) {
                    bf[i] = 0;
                    ts[i] = 0;
                    hasValid = false;
                } else if ((month > 0) & (month < 13)) {
                    bf[i] = rate;
                    ts[i] = date.getTime();
                    hasValid = true;
                }
            }
            storeFloats(hasValid, ts, bf);
        } else if (flag == 0x7 && message.length > 4) {
            byte value = message[4];
            device.onLiveValue(value);
            Logger.debug(TAG, "" + value);
        } else if (flag == 0x8 && message.length > 5) {
            // Little-endian unsigned 16 bits: bytes 0x34 0x12 give 4660, reported as 466.0.
            int value = ((message[4] & 0xFF) | ((message[5] & 0xFF) << 8));
            float ecg = value / 10f;
            device.onFloatValue(ecg);
        }
    }

    /**
     * Appends samples with a nonzero timestamp and flushes when hv is false.
     */
    private void storeInts(boolean hv, long[] ts, int[] bf) {
        for (int i = 0; i < bf.length; i++) {
            if (ts[i] != 0) {
                timestamps.add(ts[i]);
                intValues.add(bf[i]);
            }
        }
        if (!hv) {
            // If the device keeps these list objects without copying them, the clears that follow
            // empty them.
            device.onIntHistory(66, timestamps, intValues);
            timestamps.clear();
            intValues.clear();
        }
    }

    private void storeFloats(boolean hv, long[] ts, float[] bf) {
        for (int i = 0; i < bf.length; i++) {
            if (ts[i] != 0) {
                timestamps.add(ts[i]);
                floatValues.add(bf[i]);
            }
        }
        if (!hv) {
            device.onFloatHistory(69, timestamps, floatValues);
            timestamps.clear();
            floatValues.clear();
        }
    }
}
