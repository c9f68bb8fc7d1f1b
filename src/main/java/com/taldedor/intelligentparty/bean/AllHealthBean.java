/*
 * Serializable health summary for one user: name, total steps, average heart rate and average
 * breathing, each kept as a string behind a getter and setter.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;

public class AllHealthBean implements Serializable {
    private String user_name;
    /**
     * Held as a String, so any numeric use needs parsing first.
     */
    private String user_total_step;
    private String user_aver_heart;
    private String user_aver_breath;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_total_step() {
        return user_total_step;
    }

    public void setUser_total_step(String user_total_step) {
        this.user_total_step = user_total_step;
    }

    public String getUser_aver_heart() {
        return user_aver_heart;
    }

    public void setUser_aver_heart(String user_aver_heart) {
        this.user_aver_heart = user_aver_heart;
    }

    public String getUser_aver_breath() {
        return user_aver_breath;
    }

    public void setUser_aver_breath(String user_aver_breath) {
        this.user_aver_breath = user_aver_breath;
    }
}
