package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

public class AddMeetingFileBean {

    public String id;
    public String url;
    public String name;
    public String ext;

    public AddMeetingFileBean(String id, String name, String url, String ext) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.ext = ext;
    }

    public AddMeetingFileBean(String name, String ext) {
        this.name = name;
        this.ext = ext;
    }
}
