/*
 * Pairs a result code with a Baidu BDLocation object. Both values are set in the constructor.
 */
package com.taldedor.jinying.kaoqin.bean;

import com.baidu.location.BDLocation;

import java.io.Serializable;

public class MyLocationBean implements Serializable {
    public int code;
    public BDLocation bdLocation;

    public MyLocationBean(int code, BDLocation bdLocation) {
        this.code = code;
        this.bdLocation = bdLocation;
    }
}
