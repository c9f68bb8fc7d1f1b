/*
 * Year as a String plus a selected flag, both with getters only.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.bean;

public class SelectYearBean {

    private String year;
    private boolean select;

    public String getYear() {
        return year;
    }

    public boolean isSelect() {
        return select;
    }
}
