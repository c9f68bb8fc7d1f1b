/*
 * Holds one department's row of activity statistics. Gson's SerializedName annotations bind the
 * data keys to differently named fields, so callers use the Java names declare, approve, approved
 * and expenditure.
 */
package com.taldedor.intelligentparty.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @Package: com.taldedor.intelligentparty.bean
 * @ClassName: PartyDayStatisticsBean
 * @Description: 党日活动-统计
 */
public class PartyDayStatisticsBean {

    /**
     * deptName : 安全质量部
     * sponsor : 9
     * pass : 7
     * accept : 6
     * budgetStat : 7.0200
     */

    @SerializedName("deptName")
    public String name;
    /**
     * The Java field names can change freely. Changing an annotation string breaks the match with
     * its key.
     */
    @SerializedName("sponsor")
    public String declare;
    @SerializedName("pass")
    public String approve;
    @SerializedName("accept")
    public String approved;
    /**
     * budgetStat arrives as a decimal string such as "7.0200" and is stored unrounded.
     */
    @SerializedName("budgetStat")
    public String expenditure;

    public PartyDayStatisticsBean(String name, String declare, String approve, String approved, String expenditure) {
        this.name = name;
        this.declare = declare;
        this.approve = approve;
        this.approved = approved;
        this.expenditure = expenditure;
    }
}
