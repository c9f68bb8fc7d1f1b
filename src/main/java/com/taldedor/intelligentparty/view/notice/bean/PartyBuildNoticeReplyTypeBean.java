package com.taldedor.intelligentparty.view.notice.bean;

public class PartyBuildNoticeReplyTypeBean {

    private int type;
    private boolean select;
    private String typeName;

    public PartyBuildNoticeReplyTypeBean(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getTypeName() {
        return typeName;
    }
}
