/*
 * Holds three labelled values as name/value pairs: sortName with an int sortValue, and scoreName
 * and paperName each with a float value. Fields are only stored and returned by their getters and
 * setters, so unset names read null and unset values read 0.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchSecretaryStudyExamStatisticsBean {


    private String sortName;
    private int sortValue;
    private String scoreName;
    /**
     * Float values print with a fraction, so String.valueOf of 85 stored here gives "85.0".
     */
    private float scoreValue;
    private String paperName;
    private float paperValue;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public float getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(float scoreValue) {
        this.scoreValue = scoreValue;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public float getPaperValue() {
        return paperValue;
    }

    public void setPaperValue(float paperValue) {
        this.paperValue = paperValue;
    }
}
