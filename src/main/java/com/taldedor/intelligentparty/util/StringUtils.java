package com.taldedor.intelligentparty.util;

import com.taldedor.intelligentparty.MyApplication;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * Wraps HTML content for a WebView: fits the page to the screen width and keeps images
     * inside it. Null content gives an empty page.
     */
    public static String handleWebviewText(String content) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }

    public static String getStringFromXml(int resId) {
        return MyApplication.getmContext().getString(resId);
    }

    /**
     * 三会一课会议类型名称，未知类型为空字符串
     */
    public static String getMeetingTypeName(String meetingType) {
        if (meetingType == null) {
            return "";
        }
        switch (meetingType) {
            case "1":
                return "支部党员大会";
            case "2":
                return "支委会";
            case "3":
                return "党小组会";
            case "4":
                return "党课";
            default:
                return "";
        }
    }

    /**
     * The index-th part of text split at separator; empty when text is null or too short.
     */
    public static String getStrBySplit(String text, String separator, int index) {
        if (text == null) {
            return "";
        }
        String[] parts = text.split(Pattern.quote(separator));
        return index < parts.length ? parts[index] : "";
    }

    /**
     * 月份补足两位：1 -> "01"
     */
    public static String formatMonth(double month) {
        return String.format(Locale.CHINA, "%02d", (int) month);
    }
}
