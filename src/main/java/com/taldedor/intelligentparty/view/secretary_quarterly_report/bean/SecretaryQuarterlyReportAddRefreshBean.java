/*
 * Carries one int code, readable and writable; it is 0 until setCode is called.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.bean;

public class SecretaryQuarterlyReportAddRefreshBean {

    private int code;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
