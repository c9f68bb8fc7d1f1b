/*
 * Entry for a list of people. It holds either just a drawable resource id, or a person's name, id
 * and header image, and the fields not set stay null or 0.
 */
package com.taldedor.jinying.kaoqin.bean;

public class AddPeopleBean {
    public String name;
    public String nameId;
    public int drawableId;
    public String headImg;

    public AddPeopleBean(int drawableId) {
        this.drawableId = drawableId;
    }

    public AddPeopleBean(String name, String nameId, String headImg) {
        this.name = name;
        this.nameId = nameId;
        this.headImg = headImg;
    }
}
