/*
 * Holds one user's study duration figures: a raw total duration, a day count and several
 * per-period averages in hours. Every value is stored as set and none is computed from another, so
 * changing one leaves the rest as they were.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党员端模块，学习时长相关统计
 * 描述:党员端模块，学习时长相关统计
 */
public class BigDataPartyMemberStudyDurationBean {

    /**
     * userId
     * sumDuration : 145366942
     * countDay : 438
     * yearTotalInHour : 40.379
     * perDayInHour : 16.5965
     * perWeekInHour : 5.5512533
     * perMonthInHour : 2.4854667
     * perQuarterInHour : 1.8641
     */

    private String userId;
    /**
     * sumDuration is a long. The sample value 145366942 divided by 3,600,000 gives about 40.38,
     * which matches the sample's yearTotalInHour of 40.379.
     */
    private long sumDuration;
    private int countDay;
    private float yearTotalInHour;
    /**
     * The per-period hour fields are floats, so they hold only about seven significant digits. The
     * sample's 5.5512533 is already at that limit.
     */
    private float perDayInHour;
    private float perWeekInHour;
    private float perMonthInHour;
    private float perQuarterInHour;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getSumDuration() {
        return sumDuration;
    }

    public void setSumDuration(long sumDuration) {
        this.sumDuration = sumDuration;
    }

    public int getCountDay() {
        return countDay;
    }

    public void setCountDay(int countDay) {
        this.countDay = countDay;
    }

    public float getYearTotalInHour() {
        return yearTotalInHour;
    }

    public void setYearTotalInHour(float yearTotalInHour) {
        this.yearTotalInHour = yearTotalInHour;
    }

    public float getPerDayInHour() {
        return perDayInHour;
    }

    public void setPerDayInHour(float perDayInHour) {
        this.perDayInHour = perDayInHour;
    }

    public float getPerWeekInHour() {
        return perWeekInHour;
    }

    public void setPerWeekInHour(float perWeekInHour) {
        this.perWeekInHour = perWeekInHour;
    }

    public float getPerMonthInHour() {
        return perMonthInHour;
    }

    public void setPerMonthInHour(float perMonthInHour) {
        this.perMonthInHour = perMonthInHour;
    }

    public float getPerQuarterInHour() {
        return perQuarterInHour;
    }

    public void setPerQuarterInHour(float perQuarterInHour) {
        this.perQuarterInHour = perQuarterInHour;
    }
}
