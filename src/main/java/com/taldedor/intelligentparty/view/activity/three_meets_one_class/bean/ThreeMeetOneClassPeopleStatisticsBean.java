/*
 * Holds one person's attendance totals. When Gson reads or writes this class, the SerializedName
 * annotations map the JSON keys EName, ShouldSum, ActualSum and AbsenceSum onto these fields.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 人员统计
 */

public class ThreeMeetOneClassPeopleStatisticsBean {
    @SerializedName("EName")
    public String name;
    @SerializedName("ShouldSum")
    public int shouldJoin;
    @SerializedName("ActualSum")
    public int realJoin;  //实际出席
    @SerializedName("AbsenceSum")
    public int absent;

    /**
     * Fills every field, so the bean can also be built directly without Gson.
     */
    public ThreeMeetOneClassPeopleStatisticsBean(String name, int shouldJoin, int realJoin, int absent) {
        this.name = name;
        this.shouldJoin = shouldJoin;
        this.realJoin = realJoin;
        this.absent = absent;
    }
}
