/*
 * One attendee row: name and status are readable, icon can only be set, and status here is text,
 * not an int.
 */
package com.taldedor.intelligentparty.bean;

public class MeetPeopleBean {

    private String icon;
    private String name;
    private String status;

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
