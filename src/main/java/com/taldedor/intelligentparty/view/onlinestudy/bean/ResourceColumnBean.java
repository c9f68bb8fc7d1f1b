/*
 * Plain column record: name, id, numeric category and a selection flag.
 */
package com.taldedor.intelligentparty.view.onlinestudy.bean;

public class ResourceColumnBean {

    public String name;
    public String id;
    public int category;
    public boolean isSelect;
}
