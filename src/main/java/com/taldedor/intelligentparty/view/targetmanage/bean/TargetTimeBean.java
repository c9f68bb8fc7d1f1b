/*
 * Holds a nullable Integer time and an isSelected flag that defaults to false.
 */
package com.taldedor.intelligentparty.view.targetmanage.bean;

public class TargetTimeBean {
    public Integer time;
    public boolean isSelected;
}
