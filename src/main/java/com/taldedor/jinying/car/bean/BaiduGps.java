/*
 * Holds a status int and a list of x/y float pairs.
 */
package com.taldedor.jinying.car.bean;

import java.util.List;

public class BaiduGps {
    public int status;

    public List<Result> result;

    public class Result{
        public float x;
        public float y;
    }

}
