package com.taldedor.intelligentparty.bean;

/**
 * Same fields as PlanBean.Data but with no constructor; all start null.
 */
public class PlanBeanTest {


    /**
     * prjtID : 4174b530-d741-11e8-94bd-e4434b5de2c0
     * id : 2f610310-3de1-11e9-a88a-e4434b5de2c0
     * title : asasascascas
     * start_time : 2019/2/14
     * end_time : 2019/2/14
     * person_id : 2f610310-3de1-11e9-a88a-e4434b5de2c0
     * content : afagasfasf
     */

    public String prjtID;
    public String id;
    public String title;
    public String start_time;
    public String end_time;
    public String person;
    public String person_id;
    public String content;
}
