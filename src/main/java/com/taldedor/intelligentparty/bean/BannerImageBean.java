/*
 * Banner image entry that holds only its address string.
 */
package com.taldedor.intelligentparty.bean;

public class BannerImageBean {
    //请求地址
    public String adurl;
}
