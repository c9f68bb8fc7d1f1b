/*
 * Serializable record of one form answer, holding the item's id, its type and the answer text as
 * public strings, all set by the one constructor.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import java.io.Serializable;

public class FormItemBean implements Serializable {

    public String form_item_id;
    public String form_item_answer_text;
    public String form_item_type;

    public FormItemBean(String form_item_id, String form_item_type, String form_item_answer_text) {
        this.form_item_id = form_item_id;
        this.form_item_type = form_item_type;
        this.form_item_answer_text = form_item_answer_text;
    }

}
