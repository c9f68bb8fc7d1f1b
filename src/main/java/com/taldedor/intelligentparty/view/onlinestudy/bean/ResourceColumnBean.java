package com.taldedor.intelligentparty.view.onlinestudy.bean;

public class ResourceColumnBean {

    public String name;
    public String id;
    public String category;
    public boolean isSelect;
}
