package com.taldedor.intelligentparty.view.dept.bean;

/**
 * Plain department record from a search: id, name and type, all as strings.
 */
public class SearchDeptBean {
    public String deptId;
    public String deptName;
    public String deptType;
}
