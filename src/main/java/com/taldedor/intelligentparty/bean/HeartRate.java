/*
 * Carries one flag, set through the constructor, for whether heart rate is measured.
 */
package com.taldedor.intelligentparty.bean;

//是否测量心率
public class HeartRate {
    public boolean isHeartRate;

    public HeartRate(boolean isHeartRate) {
        this.isHeartRate = isHeartRate;
    }
}
