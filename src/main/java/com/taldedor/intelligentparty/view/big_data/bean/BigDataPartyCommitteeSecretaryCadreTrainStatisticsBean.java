/*
 * Holds one company's cadre-training statistics for the party committee secretary view: a company
 * name, two counts and a rate. Each setter and getter stores and returns its value unchanged.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:党委书记模块，党员教育管理干部培训统计
 * 描述:党委书记模块，党员教育管理干部培训统计
 */
public class BigDataPartyCommitteeSecretaryCadreTrainStatisticsBean {

    /**
     * companyName
     * learningCount : 1
     * trainingCount : 1
     * trainingRate : 100.0
     */

    private String companyName;
    private int learningCount;
    private int trainingCount;
    /**
     * trainingRate is not computed from learningCount and trainingCount here. It keeps whatever
     * value was last set, or 0.0 if it was never set.
     */
    private float trainingRate;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getLearningCount() {
        return learningCount;
    }

    public void setLearningCount(int learningCount) {
        this.learningCount = learningCount;
    }

    public int getTrainingCount() {
        return trainingCount;
    }

    public void setTrainingCount(int trainingCount) {
        this.trainingCount = trainingCount;
    }

    public float getTrainingRate() {
        return trainingRate;
    }

    public void setTrainingRate(float trainingRate) {
        this.trainingRate = trainingRate;
    }
}
