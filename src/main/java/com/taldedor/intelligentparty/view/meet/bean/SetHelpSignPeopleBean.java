/*
 * Read-only holder of a single user name, with no setter or constructor.
 */
package com.taldedor.intelligentparty.view.meet.bean;

public class SetHelpSignPeopleBean {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
