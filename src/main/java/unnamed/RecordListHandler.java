/*
 * Decodes record-list packets from a BLE device, using the low nibble of value[1] to select the
 * packet type. Type 3 unpacks three bit-packed records into int arrays and passes them as a list
 * to device.onRecordList.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 记录列表处理类
 */
public class RecordListHandler extends MessageHandler {
    public static final String tag = SportsMessageHandler.class.getSimpleName();

    public RecordListHandler(BleDevice device) {
        super(device);
    }

    @Override
    public void handle(byte[] value) {
        int type = value[1] & 0x0f;
        switch (type) {
            case 1:
                int sbp = value[4];
                break;
            case 3:

                ArrayList list = new ArrayList();
                for (int i = 0; i < 3; i++) {
                    int year;
                    int month;
                    int day;
                    int hour;
                    int minute;

                    int id;
                    int target;
                    int status;
                    // Each record spans five bytes starting at 4 + 5i, so value must hold at least
                    // 19 bytes. Year is the top six bits of byte 0 plus 2016. Month joins byte 0's
                    // low two bits with byte 1's top two, so 0x25 then 0x80 gives 2025 and month
                    // 6. Day is bits 5..1 of byte 1, and hour joins byte 1's bit 0 with byte 2's
                    // high nibble. Minute joins byte 2's low nibble with byte 3's top two bits, id
                    // is bits 5..3 of byte 3, and byte 4 holds target in its low seven bits and
                    // status in its top bit.
                    year = ((value[4 + 5 * i] & 0xFF) >> 2) + 2016;
                    month = ((value[4 + 5 * i] & 0x3) << 2) | ((value[4 + 5 * i + 1] & 0xFF) >> 6);

                    day = ((value[5 + 5 * i] & 0x3F) >> 1);
                    hour = ((value[5 + 5 * i] & 0x1) << 4) | (value[6 + 5 * i] & 0xFF) >> 4;

                    minute = (value[6 + 5 * i] & 0xF) << 2 | (value[6 + 5 * i + 1] & 0xFF) >> 6;
                    id = (value[6 + 5 * i + 1] & 0x3F) >> 3;
                    target = value[6 + 5 * i + 2] & 0x7F;
                    status = (value[6 + 5 * i + 2] & 0xFF) >> 7;

                    Logger.log(tag, "\u6769\u65bf\u6d16\u95c2\u5f52\u6313\u9352\u6944\u30033" + "--->" + year + "-" + month + "-" + day + "  " + hour + " \u951b\ufffd" + minute + " ,id:" + id + " \u95b2\u5d85\ue632\u93c3\ufffd:" + target + "\u5bee\ufffd\u934f\u7b79\u7d30" + status);
                    int[] params = new int[8];
                    params[0] = year;
                    params[1] = month;
                    params[2] = day;
                    params[3] = hour;
                    params[4] = minute;
                    params[5] = id;
                    params[6] = target;
                    params[7] = status;
                    list.add(params);
                }
                device.onRecordList(list);
                break;
        }

    }
}
