/*
 * Holds one person's record from the server. The list adapter displays name, phone, email, post
 * and thumPath, and passes instance_id and user_id to the management screen.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import java.io.Serializable;

public class JoinPartyPeopleBean implements Serializable {

    public String flow_id;
    public String user_id;
    public String address;
    public String name;
    public String phone;
    public String email;
    public String tel;
    public String post;
    public String create_date;
    public String instance_id;
    public String thumPath;
    public String flow_title;

}
