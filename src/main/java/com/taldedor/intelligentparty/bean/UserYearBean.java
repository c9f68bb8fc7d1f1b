/*
 * Holds one user's yearly health figures: averages for heart rate, breathing and steps, plus a
 * list of values for each.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class UserYearBean {
    public String year_aver_heart;//年平均心率
    public String year_aver_breath;//年平均呼吸
    public String year_aver_step;//年平均步数
    public List<String> year_heart;
    public List<String> year_breath;
    public List<String> year_step;
}
