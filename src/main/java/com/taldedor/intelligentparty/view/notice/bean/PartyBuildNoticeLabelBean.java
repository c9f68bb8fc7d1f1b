package com.taldedor.intelligentparty.view.notice.bean;

public class PartyBuildNoticeLabelBean {

    private String ntId;
    private boolean selected;
    private String ntName;

    public String getNtId() {
        return ntId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getNtName() {
        return ntName;
    }

    public void reverseSelect() {
        selected = !selected;
    }
}
