/*
 * Small static helpers for date-time strings that are shown across two lines. One splits a value
 * onto two lines, and two turn the newline back into a space. Two more check that an end date or
 * minute falls after a start, showing a toast when it does not.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String  joinFirstTwoWords(String dateTime) {
        if(dateTime==null){
            return "";
        }

        // Splits on runs of whitespace and keeps only the first two tokens, so "A  B C" becomes
        // "A\nB". A single token gives "". Leading whitespace yields an empty first token, so " A
        // B" becomes "\nA".
        String[] result = dateTime.split("\\s+");
        if (result!=null && result.length >= 2) {
            return (result[0] + "\n" + result[1]);

        } else {
            return "";
        }
    }

    //替换掉空字符 '\n'填充回空字符
    public static String  stripSpacesAndNewlines(String dateTime) {

        // Spaces are removed first and newlines then become spaces, so "a b\nc" becomes "ab c".
        // Null input throws NullPointerException.
        String result = dateTime.replaceAll(" ", "");
        result = result.replace("\n", " ");
        return result;
    }

    //替换掉'\n'填充成空字符
    public static String  newlineToSpace(String dateTime) {
        return dateTime.replace("\n", " ");
    }

    public static boolean  checkDateRange(Context context,String dateTime1, String dateTime2) {
        if (TextUtils.isEmpty(dateTime1) || TextUtils.isEmpty(dateTime2)) {
            return true;
        }
        // parse reads only as much text as the pattern needs, so a value with a trailing time is
        // compared by date alone. Equal dates fail the strict after test and show the toast.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime_1 = newlineToSpace(dateTime1);
        String dateTime_2 = newlineToSpace(dateTime2);
        try {
            Date d1 = sdf.parse(dateTime_1);
            Date d2 = sdf.parse(dateTime_2);
            if (d2.after(d1)) {  //返回true;
                return true;
            } else {
                ToastUtils.show(context, "开始日期必须早于结束日期");
                return false;
            }
        } catch (ParseException e) {
            // A parse failure skips the toast and falls through to false.
            e.printStackTrace();
        }
        return false;
    }

    public static boolean  checkDateTimeRange(Context context,String dateTime1, String dateTime2) {
        if (TextUtils.isEmpty(dateTime1) || TextUtils.isEmpty(dateTime2)) {
            return true;
        }
        // Makes the same check at minute precision; equal minutes return false with a toast.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateTime_1 = newlineToSpace(dateTime1);
        String dateTime_2 = newlineToSpace(dateTime2);
        try {
            Date d1 = sdf.parse(dateTime_1);
            Date d2 = sdf.parse(dateTime_2);
            if (d2.after(d1)) {  //返回true;
                return true;
            } else {
                ToastUtils.show(context, "开始日期必须早于结束日期");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

}
