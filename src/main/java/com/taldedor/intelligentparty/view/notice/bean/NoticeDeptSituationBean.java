package com.taldedor.intelligentparty.view.notice.bean;

import java.util.List;

public class NoticeDeptSituationBean {

    private String deptId;
    private List<PartyBuildNoticeReceiveSituationBean> peopleList;
    private String deptName;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setPeopleList(List<PartyBuildNoticeReceiveSituationBean> peopleList) {
        this.peopleList = peopleList;
    }

    public List<PartyBuildNoticeReceiveSituationBean> getPeopleList() {
        return peopleList;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
