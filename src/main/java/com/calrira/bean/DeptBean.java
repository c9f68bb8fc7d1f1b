/*
 * Pairs a department id with a department name, both public fields filled by the constructor.
 */
package com.calrira.bean;

public class DeptBean {

    public String deptid;
    public String deptname;

    public DeptBean(String deptid, String deptname) {
        this.deptid = deptid;
        this.deptname = deptname;
    }
}
