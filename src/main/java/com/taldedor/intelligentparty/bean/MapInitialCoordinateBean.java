/*
 * Initial map center, with latitude and longitude kept as strings.
 */
package com.taldedor.intelligentparty.bean;

/**
 * 获取初始显示的经纬度
 */
public class MapInitialCoordinateBean {
    public String latitude;
    public String longitude;
}
