/*
 * Holds a department's latitude and longitude as doubles, 0.0 each when unset.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataDeptInfoBean {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
