/*
 * Holds a quarter number and a selected flag, both settable; the flag starts false and the quarter
 * at 0.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.bean;

public class SelectQuarterBean {

    private boolean select;
    private int quarter;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    public int getQuarter() {
        return quarter;
    }
}
