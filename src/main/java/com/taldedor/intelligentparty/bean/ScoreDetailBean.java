/*
 * One score entry in public fields. Insert time, score item and learn name each have a capitalised
 * field and an underscore field, and nothing here keeps each pair in step.
 */
package com.taldedor.intelligentparty.bean;

public class ScoreDetailBean {
    public String InsertTime;
    public String LearnId;
    public int score;
    public String LearnNanme;
    public String score_item;
    public String insert_time;
    public String ScoreItem;
    public String learn_name;
    public String Seqnum;
}
