package com.taldedor.intelligentparty.view.notice.bean;

import java.util.List;

public class NoticeTranspondDeptRecordBean {

    private String deptId;
    private List<NoticeReceivePeopleRecordBean> peopleList;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public List<NoticeReceivePeopleRecordBean> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<NoticeReceivePeopleRecordBean> peopleList) {
        this.peopleList = peopleList;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
