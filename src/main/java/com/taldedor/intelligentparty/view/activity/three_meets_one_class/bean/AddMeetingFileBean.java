/*
 * Holds one meeting attachment's id, display name, URL and type as public fields.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

public class AddMeetingFileBean {

    public String id;
    public String url;
    public String name;
    public String type;

    /**
     * The arguments go in the order id, name, url, type, which is not the field order.
     */
    public AddMeetingFileBean(String id, String name, String url, String type) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.type = type;
    }

    /**
     * This form leaves id and url null.
     */
    public AddMeetingFileBean(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
