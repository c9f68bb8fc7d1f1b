/*
 * Attachment with name, url, type and id; the constructor sets only type and name.
 */
package com.taldedor.intelligentparty.bean;

public class EnclosureBean {
    public String name, url, type, id;

    public EnclosureBean(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
