/*
 * Decodes history messages by the low nibble of byte 1; only type 9 produces output. Each type-9
 * message carries three 5-byte records, and records with a nonzero timestamp are buffered in the
 * timestamps and records lists. When the third record of a message is blank, the buffered batch is
 * handed to the device and the buffers are cleared, so a batch can span several messages.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class HistoryHandler extends MessageHandler {
    public final static String TAG = HistoryHandler.class.getSimpleName();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Reused across messages: each type-9 message overwrites slots 0 to 2, and slot 3 is never
     * written, so it stays zero.
     */
    long[] times = new long[4];
    private ArrayList<Long> timestamps = new ArrayList<>();
    private ArrayList<Integer[]> records = new ArrayList<>();
    private boolean hasValid;

    public HistoryHandler(BleDevice device) {
        super(device);
    }

    @Override
    public void handle(byte[] message) {
        // the low nibble of byte 1 is the message type
        int flag = message[1] & 0xF;
        if (flag == 0x1 && message.length > 4) {
            int intensity = message[4];
        } else if (flag == 0x2 && message.length > 4) {
            int maxStep = message[4];
        } else if (flag == 0x4 && message.length > 19) {
            for (int i = 0; i < 4; i++) {
                int ts = message[4 + 4 * i] | message[5 + 4 * i] | message[6 + 4 * i];
                float ints = message[7 + 4 * i] & 0xFF;
            }
        } else if (flag == 0x06 && message.length > 19) {
            for (int i = 0; i < 4; i++) {
                int ts = message[4 + 4 * i] | message[5 + 4 * i] | message[6 + 4 * i];
                int steps = (message[7 + 4 * i] & 0xFF) / 2;
            }
        } else if (flag == 0x09 && message.length > 18) {
            Logger.debug(TAG, "" + Arrays.toString(ByteUtils.toArray(message)));
            ArrayList<Integer[]> records = new ArrayList<>();
            // three records of 5 bytes each: packed date and time, type, condition and count
            for (int q = 0; q < 3; q++) {
                // Layout of a record: year and month nibbles; then 5 bits of day and the top 3
                // bits of hour; then the low 2 hour bits and 6 bits of minute. Bytes 0x34 0x5A
                // 0x9E decode to 2019-4-11 10:30.
                int year = (message[4 + 5 * q] & 255) >> 4;
                int month = message[4 + 5 * q] & 255 & 15;
                int day = (message[5 + 5 * q] & 255) >> 3;
                int hour = ((message[5 + 5 * q] & 255 & 7) << 2) | ((message[6 + 5 * q] & 255) >> 6);
                int minute = message[6 + 5 * q] & 255 & 63;
                int type = (message[7 + 5 * q] & 255) >> 7;
                int condition = message[7 + 5 * q] & 255 & 127;
                int count = message[8 + 5 * q] & 255;
                // For example, type 1 with condition 4 gives 250 * 2 * 4 = 2000.
                int max = 250 * (type + 1) * condition;
                Logger.debug(TAG, (2016 + year) + "" + month + "" + day + "" + hour + "" + minute + "" + type + "" + condition + "" + count + "" + max + " \u7039\u70ba\u6aaf\u9353\u509e\u567a");
                // Fields are not zero-padded, so "2019-4-11 10:30" is parsed in the JVM's default
                // time zone.
                String dateStr = (2016 + year) + "-" + month + "-" + day + " " + hour + ":" + minute;

                Date date = null;
                try {
                    date = dateFormat.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A record counts as blank when every field but year is zero.
                if (((month == 0) & (day == 0) & (hour == 0) & (minute == 0) & (type == 0) & (condition == 0) & (count == 0))) {
                    hasValid = false;
                    times[q] = 0;
                } else {
                    times[q] = date.getTime();
                    hasValid = true;
                }
                // Blank records are added too, so list indices line up with the times slots.
                records.add(new Integer[]{type, condition, count, max});
            }
            storeRecords(hasValid, times, records);
        }
    }

    private void storeRecords(boolean hv, long[] ts, ArrayList<Integer[]> records) {
        // Slot 3 of times is always zero, so records.get(3) is never reached.
        for (int i = 0; i < ts.length; i++) {
            if (ts[i] != 0) {
                timestamps.add(ts[i]);
                this.records.add(records.get(i));
            }
        }
        if (!hv) {
            device.onRecordHistory(89, timestamps, this.records);
            timestamps.clear();
            this.records.clear();
        }
    }
}
