/*
 * Wraps a Baidu location result together with an integer code, both set once through the
 * constructor.
 */
package com.taldedor.intelligentparty.bean;

import com.baidu.location.BDLocation;

import java.io.Serializable;

public class MyLocationBean implements Serializable {
    public int code;

    /**
     * Java serialization of this bean succeeds only if the BDLocation it holds is serializable
     * too.
     */
    public BDLocation bdLocation;

    public MyLocationBean(int code, BDLocation bdLocation) {
        this.code = code;
        this.bdLocation = bdLocation;
    }
}
