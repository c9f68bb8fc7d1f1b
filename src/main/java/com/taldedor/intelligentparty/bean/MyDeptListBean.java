/*
 * Pairs a department id with its name. There is no constructor, so both start as null.
 */
package com.taldedor.intelligentparty.bean;

public class MyDeptListBean {
    public String deptId;
    public String deptName;
    /**
     * 本地使用，是否被选中
     */
    public boolean localIsSelected;
}
