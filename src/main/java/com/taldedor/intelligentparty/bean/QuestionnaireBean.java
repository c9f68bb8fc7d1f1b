package com.taldedor.intelligentparty.bean;

public class QuestionnaireBean {

    /**
     * id : 25d6bc80-4c4d-11ea-a692-e4434b5de2c0
     * eid : c1f937a1-fa92-11e8-8852-e4434b5de2c0
     * title : 试哈的厂家是否合法
     * time : 2020/2/18 19:05:51
     */

    public String id;
    public String eid;
    public String title;
    public String time;
    /**
     * Not in the sample above; stays null when absent.
     */
    public String ename;
}
