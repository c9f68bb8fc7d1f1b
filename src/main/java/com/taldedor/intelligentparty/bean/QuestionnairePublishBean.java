package com.taldedor.intelligentparty.bean;

public class QuestionnairePublishBean {

    /**
     * examination_id : 19f9ec9f-4cf0-11ea-b3b5-e4434b5de2c0
     * examination_title : 调研 - 普发形式
     * publisher : c1f937a1-fa92-11e8-8852-e4434b5de2c0
     * status : 0
     * examination_status : push
     * creat_time : 2020/2/19 11:10:27
     */

    public String examination_id;
    public String examination_title;
    public String publisher;
    public String publishername;
    public String status;
    public String examination_status;
    public String creat_time;
    /**
     * Local flag, not in the response; starts false. status and examination_status are separate
     * values.
     */
    public boolean isSelectLocal;
}
