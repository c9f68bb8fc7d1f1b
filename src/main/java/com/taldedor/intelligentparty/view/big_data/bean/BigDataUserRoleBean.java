/*
 * Holds a value string and a display string named lable, read through getters only.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataUserRoleBean {

    private String value;
    private String lable;

    public String getValue() {
        return value;
    }

    public String getLable() {
        return lable;
    }
}
