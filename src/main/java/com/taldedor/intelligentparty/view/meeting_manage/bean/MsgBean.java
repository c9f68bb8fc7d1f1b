/*
 * Immutable entry that pairs an icon resource id with a display text and a type id string. All
 * three are set once, through the constructor.
 */
package com.taldedor.intelligentparty.view.meeting_manage.bean;

public class MsgBean {

    private String text;
    private String typeId;
    private int iconId;

    /**
     * The arguments run icon, text, type id, which differs from the order the fields are declared
     * in.
     */
    public MsgBean(int iconId, String text, String typeId) {
        this.iconId = iconId;
        this.text = text;
        this.typeId = typeId;
    }

    public String getText() {
        return text;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getIconId() {
        return iconId;
    }
}
