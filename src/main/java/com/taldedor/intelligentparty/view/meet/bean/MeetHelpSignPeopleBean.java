package com.taldedor.intelligentparty.view.meet.bean;

/**
 * 可代签人员
 * A person the current user may sign in for at a meeting. select is the local choice in the
 * sign-in dialog and is not sent by the server.
 */
public class MeetHelpSignPeopleBean {

    private String eId;
    private String eName;
    private boolean select;

    public String geteId() {
        return eId;
    }

    public String geteName() {
        return eName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
