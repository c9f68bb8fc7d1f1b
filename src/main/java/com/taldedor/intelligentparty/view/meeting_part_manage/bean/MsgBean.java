/*
 * Immutable holder pairing an icon resource id and display text with a type id string, set once by
 * the constructor and read only through getters.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.bean;

public class MsgBean {

    private String typeId;
    private int iconId;
    private String text;

    public MsgBean(int iconId, String text, String typeId) {
        this.iconId = iconId;
        this.text = text;
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText() {
        return text;
    }
}
