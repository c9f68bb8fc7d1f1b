/*
 * Groups two lists: MyLabelBean entries under tagList and PartyBuildNoticeLabelPeopleBean entries
 * under empList. Both are stored and returned as the same references, and both stay null until
 * set.
 */
package com.taldedor.intelligentparty.view.notice.bean;

import java.util.List;

public class MyPartyBuildNoticeLabelBean {
    private List<MyLabelBean> tagList;
    private List<PartyBuildNoticeLabelPeopleBean> empList;

    public List<MyLabelBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<MyLabelBean> tagList) {
        this.tagList = tagList;
    }

    public List<PartyBuildNoticeLabelPeopleBean> getEmpList() {
        return empList;
    }

    public void setEmpList(List<PartyBuildNoticeLabelPeopleBean> empList) {
        this.empList = empList;
    }
}
