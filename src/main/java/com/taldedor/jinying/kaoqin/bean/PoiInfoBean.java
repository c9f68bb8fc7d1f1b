/*
 * Baidu PoiInfo with an added isSeleted flag. The eight-argument constructor copies each value
 * into the inherited fields, and the empty constructor leaves them at their defaults, with
 * isSeleted false.
 */
package com.taldedor.jinying.kaoqin.bean;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

public class PoiInfoBean extends PoiInfo {
    public boolean isSeleted;

    public PoiInfoBean(String address, String city, LatLng location, String name, POITYPE type, String uid, String postCode, String phoneNum) {
        this.address = address;
        this.city = city;
        this.location = location;
        this.name = name;
        this.type = type;
        this.uid = uid;
        this.postCode = postCode;
        this.phoneNum = phoneNum;
    }

    public PoiInfoBean() {
    }
}
