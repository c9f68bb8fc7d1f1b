package com.taldedor.intelligentparty.view.notice.bean;

public class NoticeReceivePeopleRecordBean {

    private String deptId;
    private String deptName;
    private String eName;
    private String historyTime;
    private String eHeadPic;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String geteName() {
        return eName;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public String geteHeadPic() {
        return eHeadPic;
    }
}
