/*
 * Holds one exam's statistics for the party member view: the paper name, how many people should
 * attend and did attend, the full mark, the average and this user's own score. Values are only
 * stored and returned; nothing derives one from another.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党员端模块，考试相关统计信息
 * 描述:党员端模块，考试相关统计信息
 */
public class BigDataPartyMemberExamStatisticsBean {

    /**
     * examinationPaperName : 测试考试
     * shouldAttendNumber : 6
     * realAttendNumber : 4
     * totalScore : 100
     * avgScore : 75
     * userScore : 83
     */

    private String examinationPaperName;
    private int shouldAttendNumber;//应参会人数
    /**
     * Nothing checks realAttendNumber against shouldAttendNumber; the sample has 4 of 6.
     */
    private int realAttendNumber;//实参会人数
    private int totalScore;//总分
    /**
     * avgScore and userScore are floats while totalScore is an int, so an average such as 74.5
     * keeps its fraction against a whole-number full mark.
     */
    private float avgScore;//平均分
    private float userScore;//个人分

    public String getExaminationPaperName() {
        return examinationPaperName;
    }

    public void setExaminationPaperName(String examinationPaperName) {
        this.examinationPaperName = examinationPaperName;
    }

    public int getShouldAttendNumber() {
        return shouldAttendNumber;
    }

    public void setShouldAttendNumber(int shouldAttendNumber) {
        this.shouldAttendNumber = shouldAttendNumber;
    }

    public int getRealAttendNumber() {
        return realAttendNumber;
    }

    public void setRealAttendNumber(int realAttendNumber) {
        this.realAttendNumber = realAttendNumber;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public float getUserScore() {
        return userScore;
    }

    public void setUserScore(float userScore) {
        this.userScore = userScore;
    }
}
