/*
 * Serializable pair of a date and a body temperature, read by Gson from the KQDate and
 * BodyTemperature keys. The temperature is kept as text.
 */
package com.taldedor.jinying.kaoqin.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AbnormalTemperatureBaseOnPeopleBean implements Serializable {
    @SerializedName("KQDate")
    public String date;
    @SerializedName("BodyTemperature")
    public String temperature;
}
