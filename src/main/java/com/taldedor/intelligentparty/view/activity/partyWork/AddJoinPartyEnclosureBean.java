/*
 * Serializable record of one attachment with id, name, type and URL; the constructor sets only
 * type and name, so id and URL stay null.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import java.io.Serializable;

public class AddJoinPartyEnclosureBean implements Serializable {

    public String file_id;
    public String file_name;
    public String file_type;
    public String file_url;

    public AddJoinPartyEnclosureBean(String file_type, String file_name) {
        this.file_type = file_type;
        this.file_name = file_name;
    }
}
