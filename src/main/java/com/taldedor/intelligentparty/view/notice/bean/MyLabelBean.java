/*
 * Holds one label's id and name, plus a local selected flag that starts false.
 */
package com.taldedor.intelligentparty.view.notice.bean;

public class MyLabelBean {
    private String nteId;
    private String nteName;
    /**
     * The getter and setter pair as isSelected/setSelected rather than getIsSelected.
     */
    private boolean isSelected;

    public String getNteId() {
        return nteId;
    }

    public void setNteId(String nteId) {
        this.nteId = nteId;
    }

    public String getNteName() {
        return nteName;
    }

    public void setNteName(String nteName) {
        this.nteName = nteName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
