/*
 * One day's health figures. Every value is a String, so calculations need parsing first.
 */
package com.taldedor.intelligentparty.bean;

public class UserDayHealth {

    public String user_age;

    public String user_total_step;
    public String user_breath;
    public String user_heart;
    public String user_aver_heart;
    public String user_aver_breath;
}
