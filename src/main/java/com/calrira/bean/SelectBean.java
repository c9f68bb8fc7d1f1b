/*
 * Holds one chosen person with department id and name, person id, name, header and an addBtn flag.
 * It is Serializable, so it can travel in an Intent or Bundle extra.
 */
package com.calrira.bean;

import java.io.Serializable;

public class SelectBean implements Serializable {

    private String deptid;
    private String deptname;
    private String id;
    /**
     * addBtn is false until setAddBtn changes it.
     */
    private boolean addBtn;
    private String name;
    private String user_header;

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getDeptid() {
        return deptid;
    }

    /**
     * deptname can be set but has no getter in this class, unlike deptid.
     */
    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddBtn(boolean addBtn) {
        this.addBtn = addBtn;
    }

    public boolean isAddBtn() {
        return addBtn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_header() {
        return user_header;
    }

    public void setUser_header(String user_header) {
        this.user_header = user_header;
    }
}
