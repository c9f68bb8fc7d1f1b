/*
 * Serializable holder for one selectable person: a display name, a thumbnail path and a user id.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import java.io.Serializable;

public class SelectPeopleBean implements Serializable{
    public String user_name;
    public String thum_path;
    public String user_id;

    /**
     * Leaves user_id null, so use the three-argument form when the id is known.
     */
    public SelectPeopleBean(String user_name, String thum_path) {
        this.user_name = user_name;
        this.thum_path = thum_path;
    }

    public SelectPeopleBean(String user_name, String user_id, String thum_path) {
        this.user_name = user_name;
        this.user_id = user_id;
        this.thum_path = thum_path;
    }
}
