/*
 * Location result with a code and a city. The coordinates are strings and stay null when the
 * two-argument constructor is used.
 */
package com.taldedor.jinying.kaoqin.bean;

public class LocationBean {
    public String lat;
    public String lng;
    public String city;
    public int code;

    public LocationBean(int code, String city, String lat, String lng) {
        this.code = code;
        this.city = city;
        this.lat = lat;
        this.lng = lng;
    }

    public LocationBean(int code, String city) {
        this.code = code;
        this.city = city;
    }
}
