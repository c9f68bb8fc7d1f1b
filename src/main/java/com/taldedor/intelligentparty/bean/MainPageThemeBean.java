/*
 * Theme settings for the main page: a theme id, a banner, and separate modular URLs for PC,
 * Android and iOS, each behind a getter and setter.
 */
package com.taldedor.intelligentparty.bean;

/**
 * APP底色主题
 */
public class MainPageThemeBean {
    private String themeId;
    private String themeBanner;
    /**
     * One of three parallel URL fields, one per client platform; this class only holds the values
     * and does no selection.
     */
    private String pcModularUrl;
    private String androidModularUrl;
    private String iosModularUrl;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeBanner() {
        return themeBanner;
    }

    public void setThemeBanner(String themeBanner) {
        this.themeBanner = themeBanner;
    }

    public String getPcModularUrl() {
        return pcModularUrl;
    }

    public void setPcModularUrl(String pcModularUrl) {
        this.pcModularUrl = pcModularUrl;
    }

    public String getAndroidModularUrl() {
        return androidModularUrl;
    }

    public void setAndroidModularUrl(String androidModularUrl) {
        this.androidModularUrl = androidModularUrl;
    }

    public String getIosModularUrl() {
        return iosModularUrl;
    }

    public void setIosModularUrl(String iosModularUrl) {
        this.iosModularUrl = iosModularUrl;
    }
}
