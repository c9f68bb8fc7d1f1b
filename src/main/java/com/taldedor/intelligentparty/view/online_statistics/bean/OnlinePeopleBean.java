package com.taldedor.intelligentparty.view.online_statistics.bean;

public class OnlinePeopleBean {

    private String eName;
    private String deptName;
    private String loginTime;
    private String eId;

    public String geteName() {
        return eName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String geteId() {
        return eId;
    }
}
