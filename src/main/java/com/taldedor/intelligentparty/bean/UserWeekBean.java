/*
 * Week health values: three String averages and three String lists for step, breath and heart.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class UserWeekBean {

    public String aver_heart;
    public String aver_step;
    public String aver_breath;
    public List<String> step;
    public List<String> breath;
    public List<String> heart;
}
