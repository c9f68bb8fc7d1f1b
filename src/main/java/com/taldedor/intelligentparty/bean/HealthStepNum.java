/*
 * Carries a step count set through the constructor.
 */
package com.taldedor.intelligentparty.bean;

public class HealthStepNum {
    public int step;

    public HealthStepNum(int step) {
        this.step = step;
    }
}
