/*
 * Carries one branch's name and average score; BigDataBranchScoreRankAdapter reads both for each
 * ranking row.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataBranchAverageScoreBean {

    private float averageScore;
    private String name;

    public float getAverageScore() {
        return averageScore;
    }

    public String getName() {
        return name;
    }
}
