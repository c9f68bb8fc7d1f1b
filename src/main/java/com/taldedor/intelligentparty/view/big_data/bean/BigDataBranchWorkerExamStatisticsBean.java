/*
 * Holds one paper's attendance figures: its name, two int head counts and a float participateRate,
 * each behind a plain getter and setter.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchWorkerExamStatisticsBean {


    private String examinationPaperName;
    private int shouldAttendNumber;
    private int realAttendNumber;
    /**
     * Stored as given rather than computed from the two counts, so it need not equal
     * realAttendNumber divided by shouldAttendNumber.
     */
    private float participateRate;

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

    public float getParticipateRate() {
        return participateRate;
    }

    public void setParticipateRate(float participateRate) {
        this.participateRate = participateRate;
    }
}
