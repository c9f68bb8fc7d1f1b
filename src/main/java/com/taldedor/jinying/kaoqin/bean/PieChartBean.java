/*
 * One pie chart slice: a count and its label.
 */
package com.taldedor.jinying.kaoqin.bean;

public class PieChartBean {
    public int count;
    public String name;

    public PieChartBean(int count, String name) {
        this.count = count;
        this.name = name;
    }
}
