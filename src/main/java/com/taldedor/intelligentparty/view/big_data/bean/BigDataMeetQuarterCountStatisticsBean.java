/*
 * Holds a meeting type code and one count per quarter, firstQuarter through fouthQuarter; all are
 * ints and read 0 when unset.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataMeetQuarterCountStatisticsBean {

    private int type;
    private int firstQuarter;
    private int secondQuarter;
    private int thirdQuarter;
    /**
     * Fourth of the four quarter counts; getFouthQuarter returns it.
     */
    private int fouthQuarter;

    public int getType() {
        return type;
    }

    public int getFirstQuarter() {
        return firstQuarter;
    }

    public int getSecondQuarter() {
        return secondQuarter;
    }

    public int getThirdQuarter() {
        return thirdQuarter;
    }

    public int getFouthQuarter() {
        return fouthQuarter;
    }
}
