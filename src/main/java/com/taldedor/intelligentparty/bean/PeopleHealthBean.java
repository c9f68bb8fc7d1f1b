/*
 * Carries a health-data response: a code and smg around a list of Data readings. Each reading has
 * a name and seven metrics: steps, heart rate, sleep time, temperature, blood pressure, blood
 * oxygen and breathing. Every metric is a string, so callers must parse before any arithmetic.
 * Data also has an all-argument constructor for building readings locally.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class PeopleHealthBean {


    /**
     * code : 10001
     * smg : None
     * data : [{"name":"步数","step":"0","heart_rate":"100","sleep_time":"8","temperature":"37.3","blood_pressure":"0","blood_oxygen":"95","breathe":"3600"}]
     */

    public int code;
    /**
     * The field is spelled smg, as in the sample, unlike the msg field of sibling beans.
     */
    public String smg;
    public List<Data> data;

    public static class Data {
        /**
         * name : 步数
         * step : 0
         * heart_rate : 100
         * sleep_time : 8
         * temperature : 37.3
         * blood_pressure : 0
         * blood_oxygen : 95
         * breathe : 3600
         */

        public String name;
        public String step;
        public String heart_rate;
        public String sleep_time;
        public String temperature;
        /**
         * blood_pressure is a single string, not a pair of values.
         */
        public String blood_pressure;
        public String blood_oxygen;
        public String breathe;

        /**
         * All eight arguments are strings in field order, so passing them in the wrong order still
         * compiles.
         */
        public Data(String name, String step, String heart_rate, String sleep_time, String temperature, String blood_pressure, String blood_oxygen, String breathe) {
            this.name = name;
            this.step = step;
            this.heart_rate = heart_rate;
            this.sleep_time = sleep_time;
            this.temperature = temperature;
            this.blood_pressure = blood_pressure;
            this.blood_oxygen = blood_oxygen;
            this.breathe = breathe;
        }
    }
}
