/*
 * Turns a repeat rule into one Chinese sentence. The rule arrives either as JSON, which is parsed
 * into a Repeat, or as a Repeat already built. A switch on the type picks a sentence pattern.
 * Small helpers then turn pieces of the data into Chinese: they split on ":" and ",", map numbers
 * to weekdays, counting words and lunar days, and fall back to the raw text when a piece is not a
 * number in range. A null or empty rule, null data or an unknown type gives "".
 */
package unnamed;

import android.text.TextUtils;

import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.schedule.bean.Repeat;

/**
 * Summary text of a schedule repeat rule ("将每2周的星期三重复"). The rule's type is 1 day, 2 week,
 * 3 month, 4 quarter, 5 year, 6 lunar year; its data is what ScheduleDefineActivity.buildRepeat
 * writes for that type ("3", "2:3", "1:15", "1:-2", "1:2,5", "1:3,15").
 */
public class RepeatTextFormatter {
    /**
     * Indexed by weekday number minus one: 1 is Monday and 7 is Sunday.
     */
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /**
     * Indexed by value minus one, so only 1 to 12 have a word; formatNumber leaves other numbers
     * as digits.
     */
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /**
     * @param json the rule as JSON (a Repeat)
     */
    public static String format(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        // If the parse yields null, the overload below returns "".
        return format(GsonUtils.fromJson(json, Repeat.class));
    }

    public static String format(Repeat repeat) {
        if (repeat == null || repeat.data == null) {
            return "";
        }
        // Every "个" is removed before any branch, so "2个" becomes "2"; the month case adds its own
        // "个" back into the text.
        String data = repeat.data.replace("个", "");
        switch (repeat.type) {
            case 1:
                return "将每" + data + "天重复";
            case 2: {
                String[] parts = split(data, ":");
                if (parts.length == 2) {
                    return "将每" + parts[0] + "周的" + formatWeekday(parts[1]) + "重复";
                }
                // A week rule without a colon, e.g. "3", gives "将每3周重复".
                return "将每" + data + "周重复";
            }
            case 3: {
                String[] parts = split(data, ":");
                if (parts.length != 2) {
                    return "将每" + data + "个月重复";
                }
                String prefix = "将每" + parts[0] + "个月的";
                String[] pair = split(parts[1], ",");
                // "1:2,5" gives pair ["2","5"] and so "将每1个月的第二个星期五重复".
                if (pair.length == 2) {
                    return prefix + formatOrdinal(pair[0]) + formatWeekday(pair[1]) + "重复";
                }
                if ("-1".equals(parts[1])) {
                    return prefix + "月末最后一天重复";
                }
                // "1:-2" gives "将每1个月的月末倒数第二天重复". The "-1" case is caught just above and reads as
                // the last day.
                if (parts[1].startsWith("-")) {
                    return prefix + "月末倒数第" + formatNumber(parts[1].substring(1)) + "天重复";
                }
                // "1:15" splits to a single piece that has no minus sign, giving "将每1个月的15日重复".
                return prefix + parts[1] + "日重复";
            }
            case 4:
                return "将每" + data + "季重复";
            case 5:
                return "将每" + data + "年重复";
            case 6: {
                // The part before the colon is not used here; "1:3,15" gives "将每年农历三月十五重复".
                String[] parts = split(data, ":");
                String[] pair = parts.length == 2 ? split(parts[1], ",") : new String[0];
                // Both parts must be whole numbers before parseInt runs; anything else falls back
                // to the generic lunar sentence.
                if (pair.length == 2 && isNumeric(pair[0]) && isNumeric(pair[1])) {
                    return "将每年农历" + formatNumber(pair[0]) + "月" + lunarDay(Integer.parseInt(pair[1])) + "重复";
                }
                return "将每年农历重复";
            }
            default:
                return "";
        }
    }

    /**
     * Splits on the separator; null or empty text gives an empty array.
     */
    public static String[] split(String text, String separator) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        // The separator is a regular expression, and trailing empty pieces are dropped, so "2:"
        // gives ["2"] of length 1.
        return text.split(separator);
    }

    /**
     * Whether the text is a whole number (an optional minus sign and digits).
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+");
    }

    /**
     * "2" gives "第二个".
     */
    public static String formatOrdinal(String number) {
        return "第" + formatNumber(number) + "个";
    }

    /**
     * "1" gives "星期一", "7" gives "星期日".
     */
    public static String formatWeekday(String number) {
        if (isNumeric(number)) {
            int day = Integer.parseInt(number);
            if (day >= 1 && day <= WEEKDAYS.length) {
                return WEEKDAYS[day - 1];
            }
        }
        // A number outside 1 to 7, or text that is not a number, is returned unchanged, e.g. "8"
        // stays "8".
        return number;
    }

    private static String formatNumber(String number) {
        if (isNumeric(number)) {
            int n = Integer.parseInt(number);
            if (n >= 1 && n <= NUMBERS.length) {
                return NUMBERS[n - 1];
            }
        }
        return number;
    }

    private static String lunarDay(int day) {
        // 10, 20 and 30 are special-cased because the general formula below has no unit digit for
        // them.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿"};
        // Day 15 gives ten 1 and unit 5, so "十五"; day 21 gives "廿一"; day 1 gives "初一". Day 31
        // gives ten 3 and falls back to "31".
        int ten = (day - 1) / 10;
        int unit = day % 10;
        if (ten < 0 || ten > 2 || unit == 0) {
            return String.valueOf(day);
        }
        return tens[ten] + NUMBERS[unit - 1];
    }
}
