/*
 * Holds an id, a name and an int score in public fields.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

public class StudyScoreStatisticsBean {

    public String id;
    public String name;
    public int score;
}
