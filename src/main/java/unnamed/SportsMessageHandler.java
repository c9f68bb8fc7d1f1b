/*
 * Decodes sport-data packets from a BLE device by switching on the low nibble of value[1], and
 * reports each result through a callback on device. Time range, counters, summary and measure
 * progress are reported at once. History types 4, 5 and 0x0B each unpack four bit-packed timed
 * records per packet into epoch millis and values, then append them to lists kept across packets.
 * Those lists are passed to the device and cleared when isSends ends false, so one history can
 * span several packets. Types 4 and 0x0B share the times list.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class SportsMessageHandler extends MessageHandler {
    private String tag = "SportsMessageHandler";
    /**
     * Parses the unpadded date strings built below in the default time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Buffers for type 5 records, flushed by savePendingIntRecords.
     */
    private ArrayList<Long> sereWalkTimes = new ArrayList();
    private ArrayList<Integer> sereWalkValues = new ArrayList<Integer>();
    /**
     * Collects record times for both saveIntRecords and saveArrayRecords. values pairs with it for
     * type 4, and valueArrays for type 0x0B.
     */
    private ArrayList<Long> times = new ArrayList();
    private ArrayList<Integer> values = new ArrayList<Integer>();
    private ArrayList<Integer[]> valueArrays = new ArrayList<Integer[]>();

    public SportsMessageHandler(BleDevice device) {
        super(device);
        // Presized for long histories; the lists still grow past 600.
        values.ensureCapacity(600);
        times.ensureCapacity(600);
        sereWalkValues.ensureCapacity(600);
    }

    @Override
    public void handle(byte[] value) {
        int type = value[1];
        // Only the low four bits of value[1] pick the case, so 0x13 and 0x03 both go to case 3.
        switch (type & 0x0f) {
            case 3:
                Logger.log(tag, "\u6769\u65bf\u6d16\u93c8\ufffd\u6769\u6220\u6f6f\u942a\u72b5\u6b91\u93ac\u7ed8\u6902\u95c2\ufffd: " + Arrays.toString(ByteUtils.toUnsignedArray(value)));
                int[] format = new int[5];
                int[] format1 = new int[5];
                // Decodes two 3-byte dates, at value[4..6] and value[7..9]. Year is the high
                // nibble plus 2016 and month the low nibble plus 1. Day is the top five bits of
                // the second byte plus 1, hour joins its low three bits with the third byte's top
                // two, and minute is the third byte's low six bits. For example, 0x95 0x10 0x4A
                // gives 2025-6-3 1:10.
                format[0] = (((value[4] & 0XFF) >> 4) & 0XFFFF) + 2016;
                format[1] = (((value[4] & 0XFF) & 0XF) & 0XF) + 1;
                format[2] = (((value[5] & 0XFF) >> 3) & 0X1F) + 1;
                format[3] = (((value[5] & 0XFF) & 0X7) << 2) | ((value[6] & 0XFF) >> 6) & 0X3;
                format[4] = (((value[6] & 0XFF) & 0X3F) & 0X3F);

                format1[0] = (((value[7] & 0XFF) >> 4) & 0XFFFF) + 2016;
                format1[1] = (((value[7] & 0XFF) & 0XF) & 0XF) + 1;
                format1[2] = (((value[8] & 0XFF) >> 3) & 0X1F) + 1;
                format1[3] = ((value[8] & 0X7) << 2) | (((value[9] & 0XFF) >> 6) & 0X3);
                format1[4] = (((value[9] & 0XFF) & 0X3F) & 0X3F);

                // Two raw bytes passed unchanged as the third argument of onTimeRange.
                int q1 = (value[10] & 0XFF);
                int q2 = (value[11] & 0XFF);
                StringBuilder temp = new StringBuilder();
                temp.append("\u93c8\ufffd\u6769\u6220\u6b91\u6d93\ufffd\u6fb6\u2543\u6f6f\u942a\u72b3\u510f\u9350\u7889\u7d30\n \u5bee\ufffd\u6fee\u5b2c\u6f6f\u942a\u72b3\u6902\u95c2\u8fbe\u7d30" + format[0] + "-" + format[1] + "-" + format[2] + " " + format[3] + ":" + format[4] + "\n");
                temp.append(" \u7f01\u64b4\u6f6b\u942b\uff04\u6e62\u93c3\u5815\u68ff\u951b\ufffd" + format1[0] + "-" + format1[1] + "-" + format1[2] + " " + format1[3] + ":" + format1[4] + "\n");
                temp.append(" \u942b\uff04\u6e62\u93c3\u5815\u68ff\u951b\ufffd" + q1 + ":" + q2);
                Logger.log(tag, temp.toString());
                device.onTimeRange(format, format1, new int[]{q1, q2});
                break;
            case 4:
                Logger.log(tag, "\u6769\u65bf\u6d16\u9358\u55d7\u5f76\u942b\uff04\u6e62\u93c3\u5815\u68ff");
                int[] nums4 = new int[4];
                long[] nums5 = new long[4];
                boolean isSends = false;

                int y;
                int m;
                int d;
                int h;
                int f;
                int q;

                for (int i = 0; i < 4; i++) {
                    // Four 4-byte records start at 4 + 4i, so value needs 20 bytes. The date
                    // packing matches case 3, except that month and day are used as stored with no
                    // +1. Byte 3 is the raw value q.
                    y = (((value[4 + i * 4] & 0XFF) >> 4) & 0XFFFF) + 2016;
                    m = value[4 + i * 4] & 0XF & 0XF;
                    d = (value[5 + i * 4] & 0XF8) >> 3 & 0X1F;
                    h = ((value[5 + i * 4] & 0X7) << 2) |
                            (value[6 + i * 4] & 0XC0) >> 6 & 0X3;
                    f = value[6 + i * 4] & 0X3F;
                    q = value[7 + i * 4] & 0XFF;

                    Logger.log(tag, y + "\u9a9e\ufffd  " + m + " \u93c8\ufffd " + d + " \u93c3\ufffd " + h + " \u93c3\ufffd  " + f + " \u9352\ufffd  " + q + " \u942b\uff04\u6e62\u9418\u8235\ufffd\ufffd ");
                    String date = y + "-" + m + "-" + d + " " + h + ":" + f;
                    Date times = null;
                    try {
                        times = dateFormat.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Month 0 marks an empty slot, stored as zero time, which the save methods
                    // skip. Months 13 to 15 match neither branch: the slot stays zero and isSends
                    // keeps its earlier value.
                    if (m == 0) {
                        nums5[i] = 0;
                        nums4[i] = 0;
                        isSends = false;
                    } else if (m > 0 & m < 13) {
                        nums4[i] = q;
                        nums5[i] = times.getTime();
                        isSends = true;
                    }
                }
                // isSends now reflects the last slot with a month from 0 to 12, so a packet whose
                // final such record is empty triggers the flush.
                saveIntRecords(isSends, nums5, nums4);
                break;
            case 5:

                int[] nums6 = new int[4];
                long[] nums7 = new long[4];
                isSends = false;
                int year;
                int month;
                int day;
                int hour;
                int min;
                int minStatu; //记录1次/15分钟
                int sports;

                for (int i = 0; i < 4; i++) {
                    year = ((value[4 + i * 4] & 0XFF) >> 4 & 0XFFFF) + 2016;       //记录日期年
                    month = value[4 + i * 4] & 0XF & 0XF;                            //记录日期月
                    day = (value[5 + i * 4] & 0XF8) >> 3 & 0X1F;                 //记录日期日
                    hour = (value[5 + i * 4] & 0X7) << 2 | (value[6 + i * 4] & 0XC0) >> 6 & 0X3;     //记录日期时
                    // Here byte 2 carries only a 2-bit quarter index in bits 5..4, and its low
                    // nibble is the top of a 12-bit count. For example, byte 2 0x5A and byte 3
                    // 0x34 give hour low bits 1, quarter 1 (minute 15) and sports 0xA34, which is
                    // 2612.
                    minStatu = (value[6 + i * 4] & 0X30) >> 4 & 0X3;           //记录1次/15分钟
                    sports = (value[6 + i * 4] & 0XFF & 0XF) << 8 | (value[7 + i * 4] & 0XFF);
                    Logger.log(tag, year + "\u9a9e\ufffd  " + month + " \u93c8\ufffd " + day + " \u93c3\ufffd " + hour + " \u93c3\ufffd  " + minStatu + " \u9352\ufffd  " + sports + " \u59dd\u30e6\u669f ");
                    String date = year + "-" + month + "-" + day + " " + hour + ":" + (minStatu * 15);
                    Date times = null;
                    try {
                        times = dateFormat.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (month == 0) {
                        nums6[i] = 0;
                        nums7[i] = 0;
                        isSends = false;
                    } else if (month > 0 & month < 13) {
                        nums6[i] = sports;
                        nums7[i] = times.getTime();
                        isSends = true;
                    }
                }
                Logger.log(tag, "isSends: " + isSends);
                savePendingIntRecords(isSends, nums7, nums6);
                break;
            case 6:
                byte[] b1 = new byte[5];
                byte[] b2 = new byte[5];
                byte[] b3 = new byte[5];

                int sereWalk;
                int navigat;
                int walkSpeed;
                for (int i = 0; i < 4; i++) {
                    // Copies bytes 4..7, 8..11 and 12..15 into separate buffers for
                    // ByteUtils.readInt at offset 0, so value needs 16 bytes.
                    b1[i] = value[i + 4];
                    b2[i] = value[i + 8];
                    b3[i] = value[i + 12];

                }
                sereWalk = ByteUtils.readInt(b1, 0);
                navigat = ByteUtils.readInt(b2, 0);
                walkSpeed = ByteUtils.readInt(b3, 0);

                device.onCounterValues(sereWalk, navigat, walkSpeed);
                break;
            case 8: {
                byte[] b4 = new byte[4];
                byte[] b5 = new byte[4];
                byte[] b6 = new byte[2];

                float distance;
                float tempDistance;
                float lightHealth;
                float step;
                for (int i = 0; i < 4; i++) {
                    b4[i] = value[i + 4];
                    b5[i] = value[i + 8];
                }
                for (int i = 0; i < 2; i++) {
                    b6[i] = value[i + 12];
                }
                // Raw distance is divided by 100000 in two steps, light-health by 100, and the
                // 2-byte step value by 10.
                distance = ByteUtils.readInt(b4, 0);
                distance = distance / 1000;
                distance = distance / 100;

                lightHealth = ByteUtils.readInt(b5, 0);
                lightHealth = lightHealth / 100;
                step = ByteUtils.readShort(b6, 0);

                step = step / 10;

                //保留两位小数
                tempDistance = Math.round(distance * 100) / 100f;
                lightHealth = Math.round(lightHealth * 100) / 100f;
                device.onSummary(tempDistance, lightHealth, step);
                break;
            }

            case 0x0A:
                Logger.log(tag, "\u6769\u65bf\u6d16\u8930\u64b3\u58a0\u6d63\u5d87\u7586\u9354\u3124\u7d94\u93c1\u7248\u5d41 " + Arrays.toString(ByteUtils.toUnsignedArray(value)));
                int cpo = value[4] & 0xff;
                // value[4] packs a 4-bit count in bits 6..3 and a 3-bit number in bits 2..0, so
                // 0x2B gives measureCount 5 and measureNum 3.
                int measureCount = (cpo & 0x7F) >> 3;
                int measureNum = cpo & 0x7;
                device.onMeasureProgress(measureCount, measureNum);
                break;
            case 0x0B:
                Logger.log(tag, "\u6769\u65bf\u6d16\u9358\u55d7\u5f76\u6d63\u5d87\u7586\u9354\u3124\u7d94\u93c1\u7248\u5d41  " + Arrays.toString(ByteUtils.toUnsignedArray(value)));
                ArrayList<Integer[]> nums8 = new ArrayList();
                long[] nums9 = new long[4];
                isSends = false;

                for (int i = 0; i < 4; i++) {
                    year = ((value[4 + i * 4] & 0XFF) >> 4 & 0XFFFF) + 2016;       //记录日期年
                    month = value[4 + i * 4] & 0XF & 0XF;                            //记录日期月
                    day = (value[5 + i * 4] & 0XF8) >> 3 & 0X1F;                 //记录日期日
                    hour = (value[5 + i * 4] & 0X7) << 2 | (value[6 + i * 4] & 0XC0) >> 6 & 0X3;     //记录日期时
                    min = value[6 + i * 4] & 0X3F;
                    // Byte 3 splits into a 1-bit mea flag in bit 7, a 4-bit hurtCount in bits 6..3
                    // and a 3-bit cpoCount in bits 2..0.
                    int mea = (value[7 + i * 4] & 0XFF) >> 7;
                    int hurtCount = (value[7 + i * 4] & 0XFF & 0X7F) >> 3;
                    int cpoCount = value[7 + i * 4] & 0XFF & 0X7;



                    Logger.log(tag, year + "\u9a9e\ufffd  " + month + " \u93c8\ufffd " + day + " \u93c3\ufffd " + hour + " \u93c3\ufffd  " + min + " \u9352\ufffd  " + mea + " \u7481\u2103\u6902," + hurtCount + " \u9369\u8679\u73ef\u7f02\u6827\u5f7f," + cpoCount + " \u9354\u3124\u7d94\u7f02\u6827\u5f7f");
                    String date = year + "-" + month + "-" + day + " " + hour + ":" + min;
                    Date times = null;
                    Integer[] integers = new Integer[3];
                    try {
                        times = dateFormat.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (month == 0) {
                        nums9[i] = 0;
                        isSends = false;
                    } else if (month > 0 & month < 13) {
                        integers[0] = mea;
                        integers[1] = hurtCount;
                        integers[2] = cpoCount;
                        nums9[i] = times.getTime();
                        isSends = true;
                    }
                    // Added even for empty or out-of-range slots, where the entries stay null, so
                    // index i in nums8 always lines up with nums9[i] in saveArrayRecords.
                    nums8.add(integers);
                }
                saveArrayRecords(isSends, nums9, nums8);
                break;

            // Only logged; no device callback is made.
            case 0x0C:
                Logger.log(tag, "\u6769\u65bf\u6d16\u93b8\ue044\u59e9\u9358\u55d7\u5f76\u6d63\u5d87\u7586\u9354\u3124\u7d94\u93c1\u7248\u5d41 " + Arrays.toString(ByteUtils.toUnsignedArray(value)));
                break;
            default:
                break;
        }

    }

    /**
     * Appends each record with a non-zero time, pairing nums2[i] with value2.get(i). When isSends
     * is false, it passes the accumulated lists to onArrayRecords and clears them so the next
     * history starts empty.
     */
    private void saveArrayRecords(boolean isSends, long nums2[], ArrayList<Integer[]> value2) {
        for (int i = 0; i < nums2.length; i++) {
            if (nums2[i] != 0) {
                times.add(nums2[i]);
                valueArrays.add(value2.get(i));
            }
        }
        if (!isSends) {
            device.onArrayRecords(59, times, valueArrays);
            times.clear();
            valueArrays.clear();
        }
    }

    /**
     * Follows the same accumulate-then-flush pattern for type 4 records through onIntRecords,
     * sharing times with saveArrayRecords.
     */
    private void saveIntRecords(boolean isSends, long nums2[], int value2[]) {
        for (int i = 0; i < value2.length; i++) {
            if (nums2[i] != 0) {
                times.add(nums2[i]);
                values.add(value2[i]);
            }
        }
        if (!isSends) {
            device.onIntRecords(52, times, values);
            times.clear();
            values.clear();
        }
    }

    /**
     * Type 5 version, buffering into the sereWalk lists so its records never mix with times.
     */
    private void savePendingIntRecords(boolean isSends, long times[], int value[]) {
        for (int i = 0; i < value.length; i++) {
            if (times[i] != 0) {
                sereWalkTimes.add(times[i]);
                sereWalkValues.add(value[i]);
            }
        }
        if (!isSends) {
            device.onIntRecords(53, sereWalkTimes, sereWalkValues);
            sereWalkTimes.clear();
            sereWalkValues.clear();
        }
    }

}
