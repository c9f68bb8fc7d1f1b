/*
 * A selectable company entry: a code, a display name, and an isCheck flag that starts as false.
 */
package com.taldedor.intelligentparty.bean;

public class SelectCompanyBean {

    public boolean isCheck;
    public String Company;
    public String CompanyName;
}
