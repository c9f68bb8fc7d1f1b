/*
 * Pairs a department id with its name.
 */
package com.taldedor.intelligentparty.bean;

public class PartyDeptBean {

    public String deptId;
    public String deptName;

    /**
     * The constructor takes the name before the id, the reverse of the field order. Swapping the
     * arguments silently stores the id as the name.
     */
    public PartyDeptBean(String deptName, String deptId) {
        this.deptId = deptId;
        this.deptName = deptName;
    }
}
