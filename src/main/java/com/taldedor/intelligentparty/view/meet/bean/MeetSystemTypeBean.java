/*
 * Read-only name and code of one meeting type. MeetSystemTypeAdapter shows both as text.
 */
package com.taldedor.intelligentparty.view.meet.bean;

public class MeetSystemTypeBean {

    private String meetTypeName;
    private String meetType;

    public String getMeetTypeName() {
        return meetTypeName;
    }

    public String getMeetType() {
        return meetType;
    }
}
