package com.taldedor.intelligentparty.view.notice.bean;

public class NoticeMoreOperationBean {

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
