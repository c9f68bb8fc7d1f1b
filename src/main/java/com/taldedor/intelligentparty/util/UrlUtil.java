/*
 * Builds server base addresses from strings saved under fixed keys, read through SpUtils with the
 * application context. Each getter reads its key on every call, so a change to the saved value
 * takes effect on the next call. A key that has not been set reads as an empty string.
 */
package com.taldedor.intelligentparty.util;

import com.taldedor.intelligentparty.MyApplication;

/**
 * description：网络地址相关
 * ==================================
 */

public class UrlUtil {

    public static String getBaseUrlNet() {//获取域名
        return SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
    }

    public static String getBaseUrlNetMain() {//获取主域名
        return SpUtils.getString(MyApplication.getmContext(), "Base_url_net_main", "");
    }


    public static String getBaseUrlNet2() {//获取数据域名
        return SpUtils.getString(MyApplication.getmContext(), "Base_url_net2", "");
    }

    /**
     * The fixed path "cspwii/" is appended after the stored value. If the key is unset, the result
     * is just "cspwii/", a relative path with no host.
     */
    public static String getBaseUrlJava() {//获取java域名(文件上传，业务相关)
        return SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
    }


    /**
     * Reads the same key and appends the same suffix as getHeaderImgBaseUrl, so both return equal
     * strings.
     */
    public static String getJavaImgUrl() {//获取文件服务器上传文件域名
        return SpUtils.getString(MyApplication.getmContext(), "Base_image_url_java", "") + "cspwiifiles/";
    }


    public static String getHeaderImgBaseUrl() {//获取头像地址base
        return SpUtils.getString(MyApplication.getmContext(), "Base_image_url_java", "") + "cspwiifiles/";
    }

    public static String getQuestionUrl() {//获取问卷调查地址
        return SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
    }

    public static String getQuestionUrl2() {//获取问卷管理地址
        return SpUtils.getString(MyApplication.getmContext(), "Url_question_url2", "");
    }

    public static String getMeetingUrl() {//获取三会一课地址
        return SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
    }

    public static String getMeetingUrl2() {//获取三会一课地址
        return SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS2", "");
    }

    public static String getNetPlanUrl() {//获取方案域名
        return SpUtils.getString(MyApplication.getmContext(), "Base_url_net_plan", "");
    }

    public static String getNetProgressUrl() {//获取进度域名
        return SpUtils.getString(MyApplication.getmContext(), "Base_url_net_progress", "");
    }

    //生产环境
    public static String getBaseUrlProduce() {
        return SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
    }

    //请求大数据的基础地址
    public static String getBigDataBaseUrl() {
        return SpUtils.getString(MyApplication.getmContext(), "URL_JAVA_STAT", "");
    }
}
