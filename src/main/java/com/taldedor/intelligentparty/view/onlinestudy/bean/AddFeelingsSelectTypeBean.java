/*
 * Pairs a type string and a name string with a selection flag; the only constructor takes all
 * three, so there is no no-arg form.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

public class AddFeelingsSelectTypeBean {

    public AddFeelingsSelectTypeBean(String type, String name, boolean isSelect) {
        this.type = type;
        this.name = name;
        this.isSelect = isSelect;
    }

    public String type;
    public String name;
    public boolean isSelect;
}
