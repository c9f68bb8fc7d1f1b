package com.taldedor.intelligentparty.view.notice.bean;

public class PartyBuildNoticeLabelPeopleBean {

    private String nteId;
    private String nteName;
    private String deptName;
    private String deptId;
    private String eHeadPic;
    private String company;
    private String companyName;

    public String getNteId() {
        return nteId;
    }

    public String getNteName() {
        return nteName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String geteHeadPic() {
        return eHeadPic;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }
}
