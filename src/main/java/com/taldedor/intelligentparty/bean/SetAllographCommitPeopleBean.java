/*
 * A plain holder for a user's name, id and department id. All three are Strings that default to
 * null.
 */
package com.taldedor.intelligentparty.bean;

public class SetAllographCommitPeopleBean {

    public String userName;
    public String userId;
    public String userDeptId;

}
