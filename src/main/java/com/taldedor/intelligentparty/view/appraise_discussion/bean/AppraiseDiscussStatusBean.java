/*
 * Pairs a name and a status string, both fixed in the constructor, with a select flag that starts
 * false and changes only through setSelect.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.bean;

public class AppraiseDiscussStatusBean {

    private String status;
    private boolean select;
    private String name;

    public AppraiseDiscussStatusBean(String name, String status) {
        this.name = name;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getName() {
        return name;
    }
}
