/*
 * Static helpers with no shared state. One group formats the current or shifted time in one of two
 * patterns chosen by a type code, and another rewrites slash-style date-times as dates. The rest
 * set the font scale on an activity's resources and check for or launch another installed app by
 * package and activity name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文字、字体大小、打开其他应用
 */
public class DateUtils2 {

    /**
     * 0: yyyy-MM-dd HH:mm, 1: yyyy-MM-dd
     */
    private static String patternOf(int type) {
        // Only 1 selects the date pattern; any other value, not just 0, gives date and minutes.
        return type == 1 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
    }

    /**
     * 当前时间
     */
    public static String getDateString(int type) {
        // A new SimpleDateFormat is made per call because instances are not thread safe.
        return new SimpleDateFormat(patternOf(type), Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间加上偏移（可为负）
     */
    public static String getDateOffset(int type, int years, int months, int days, int hours, int minutes, int seconds) {
        Calendar calendar = Calendar.getInstance();
        // Fields are added in order, largest unit first, so the month is shifted before the day:
        // from Jan 31, months 1 and days 1 gives Feb 28 (or 29) and then Mar 1 (or Mar 1 after Feb
        // 29, i.e. Mar 1).
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        calendar.add(Calendar.SECOND, seconds);
        return new SimpleDateFormat(patternOf(type), Locale.CHINA).format(calendar.getTime());
    }

    /**
     * "2019/9/11 19:44:53" -> "2019-09-11"; text in another form is returned as it is, null as "".
     */
    public static String formatDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            // Single-letter fields also accept padded numbers, so both "2019/9/11 19:44:53" and
            // "2019/09/11 09:05:00" parse, and parse ignores any text after the seconds.
            Date date = new SimpleDateFormat("yyyy/M/d H:m:s", Locale.CHINA).parse(dateTime);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            // Text that does not match, such as "2019-09-11", is returned unchanged rather than
            // failing.
            return dateTime;
        }
    }

    /**
     * 设置字体缩放，在 setContentView 之前调用
     */
    public static void applyFontScale(Activity activity, float fontScale) {
        Resources resources = activity.getResources();
        // This changes the resources' live Configuration object and then pushes it back, so the
        // new scale holds for those resources from then on.
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = fontScale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details; the lookup only proves the package exists, and a
            // missing one throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName, String activityName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // An explicit component is used, so startActivity throws if the package or activity is
        // missing; isAppInstalled can be checked first.
        intent.setClassName(packageName, activityName);
        // NEW_TASK is needed when the context is not an Activity, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
