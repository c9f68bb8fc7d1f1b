/*
 * Holds one department's meeting totals. The annotated fields take the JSON keys shown, including
 * DpetName. DeptId has no annotation, so Gson maps it from the key DeptId itself.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 部门统计
 */

public class ThreeMeetOneClassStatisticsBean {
    @SerializedName("DpetName")
    public String name;
    @SerializedName("ConveneSum")
    public int convoke;
    @SerializedName("ShouldSum")
    public int shouldJoin;  //应出席
    @SerializedName("ActualSum")
    public int realJoin;  //实际出席
    @SerializedName("AbsenceSum")
    public int absent;
    public String DeptId;

    /**
     * Sets every field except DeptId, which stays null unless it is read from JSON or assigned.
     */
    public ThreeMeetOneClassStatisticsBean(String name, int convoke, int shouldJoin, int realJoin, int absent) {
        this.name = name;
        this.convoke = convoke;
        this.shouldJoin = shouldJoin;
        this.realJoin = realJoin;
        this.absent = absent;
    }
}
