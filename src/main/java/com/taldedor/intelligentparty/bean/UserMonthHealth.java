/*
 * Month health values held as Strings: three averages and three lists for breath, heart and step.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class UserMonthHealth {

    public String month_aver_heart;
    public String month_aver_step;
    public String month_aver_breath;
    public List<String> month_breath;
    public List<String> month_heart;
    public List<String> month_step;
}
