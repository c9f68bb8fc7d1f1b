/*
 * Adds a setting string to the fields of BaseHttpResult.
 */
package com.taldedor.jinying.kaoqin.bean;

public class PunchCardInfoString extends BaseHttpResult {
    public String setting;
}
