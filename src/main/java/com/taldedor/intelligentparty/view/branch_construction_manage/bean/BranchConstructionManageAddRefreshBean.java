/*
 * Holds a single int code with a getter and setter. The code is 0 until it is set.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.bean;

public class BranchConstructionManageAddRefreshBean {

    private int code;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
