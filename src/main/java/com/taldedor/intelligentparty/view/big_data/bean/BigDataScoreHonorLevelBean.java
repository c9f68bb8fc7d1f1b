package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataScoreHonorLevelBean {
    /**
     * localDate  : null,
     * localTime  : null,
     * localDateTime  : null,
     * instant  : {"start"  : 1545490945727,"end"  : 1545490945727,"second"  : 0,"nanoSeconds"  : 0,"counting"  : false,"wall"  : -1,"longTime"  : 0},
     * name  : "echo_2",
     * valueInt  : 2,
     * zero  : false,
     * typeIsInt  : true,
     * typeIsDouble  : false,
     * typeIsLongTime  : false,
     * typeIsEmpty  : true,
     * typeIsCollection  : false
     */

    public String name;
    /**
     * Boxed, so absent keys stay null. The sample sets valueInt with typeIsInt true and has no
     * valueDouble.
     */
    public Integer valueInt;
    public Boolean typeIsInt;
    public Double valueDouble;
}
