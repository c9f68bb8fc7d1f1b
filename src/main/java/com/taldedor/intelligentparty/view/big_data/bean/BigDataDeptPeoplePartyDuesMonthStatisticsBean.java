/*
 * Holds a department's monthly dues figures as Strings, including payNum, notPayNum and payFee, so
 * BigDataPartyDuesMonthCollectionAdapter shows them exactly as received, with null shown as an
 * empty string.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataDeptPeoplePartyDuesMonthStatisticsBean {

    private String deptName;
    private String payNum;
    private String notPayNum;
    private String payFee;

    public String getDeptName() {
        return deptName;
    }

    public String getPayNum() {
        return payNum;
    }

    public String getNotPayNum() {
        return notPayNum;
    }

    public String getPayFee() {
        return payFee;
    }
}
