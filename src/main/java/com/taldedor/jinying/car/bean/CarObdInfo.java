/*
 * Extends BaseBean with a data object holding lng, lat, int engine and upkeep values, and speed as
 * a string.
 */
package com.taldedor.jinying.car.bean;

import com.calrira.bean.BaseBean;

import java.io.Serializable;

public class CarObdInfo  extends BaseBean {

    public Data data;

    public class Data implements Serializable {

        public double lng;
        public double lat;
        public int engine;
        public int upkeep;
        public String speed;
    }
}
